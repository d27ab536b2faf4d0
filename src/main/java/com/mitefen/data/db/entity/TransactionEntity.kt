/*
 * Describes one row of the Room transactions table, with a unique string id as its key.
 */
package com.mitefen.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * status defaults to pending, while confirmedAt, durationMs and syncedAt are nullable with no
 * defaults, so callers must pass them.
 */
@Entity(tableName = "transactions")
data class TransactionEntity(
    @PrimaryKey val id: String,
    val total: Double,
    val paymentMethod: String?,
    val status: String = "pending",
    val confirmationMode: String?,
    val initiatedAt: Long,
    val confirmedAt: Long?,
    val durationMs: Long?,
    val syncedAt: Long?
)
