package com.mitefen.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Unlike TransactionItemEntity.itemId, itemId here cannot be null; usageCount defaults to 1.
 */
@Entity(tableName = "voice_aliases")
data class VoiceAliasEntity(
    @PrimaryKey
    val id: String,
    val spokenText: String,
    val itemId: String,
    val usageCount: Int = 1,
    val createdAt: Long,
    val updatedAt: Long
)
