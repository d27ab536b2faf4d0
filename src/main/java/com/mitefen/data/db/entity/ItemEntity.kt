/*
 * Describes one row of the Room items table, with a unique string id as its key.
 */
package com.mitefen.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isActive is stored as an Int that defaults to 1, and frequency starts at 0.
 */
@Entity(tableName = "items")
data class ItemEntity(
    @PrimaryKey val id: String,
    val name: String,
    val price: Double,
    val frequency: Int = 0,
    val isActive: Int = 1,
    val source: String = "user",
    val updatedAt: Long,
    val syncedAt: Long?,
    val lastPriceUpdatedAt: Long? = null
)
