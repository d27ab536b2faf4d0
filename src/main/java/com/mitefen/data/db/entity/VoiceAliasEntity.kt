/*
 * Room table row linking a spoken text to an itemId, with a usage count and created and updated
 * timestamps.
 */
package com.mitefen.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * usageCount starts at 1 when not given; any increase has to be written by whatever code updates
 * this row.
 */
@Entity(tableName = "voice_aliases")
data class VoiceAliasEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "spoken_text")
    val spokenText: String,
    @ColumnInfo(name = "item_id")
    val itemId: String,
    @ColumnInfo(name = "usage_count")
    val usageCount: Int = 1,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long
)
