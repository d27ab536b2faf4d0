package com.mitefen.data.db.entity

/**
 * Data class equality compares every field, including the nullable note and settledAt.
 */
data class UdharEntity(
    val id: String,
    val transactionId: String,
    val customerName: String,
    val customerPhone: String,
    val amount: Double,
    val note: String?,
    val createdAt: Long,
    val settledAt: Long?
)
