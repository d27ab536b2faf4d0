package com.mitefen.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Data class equality compares every field, including the nullable note and settledAt.
 */
@Entity(tableName = "udhar_records")
data class UdharEntity(
    @PrimaryKey
    val id: String,
    val transactionId: String,
    val customerName: String,
    val customerPhone: String,
    val amount: Double,
    val note: String?,
    val createdAt: Long,
    val settledAt: Long?
)
