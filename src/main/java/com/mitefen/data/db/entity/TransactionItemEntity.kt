package com.mitefen.data.db.entity

/**
 * lineTotal is stored as passed in; this class does not compute it from itemPrice and quantity.
 */
data class TransactionItemEntity(
    val id: String,
    val transactionId: String,
    val itemId: String?,
    val itemName: String,
    val itemPrice: Double,
    val quantity: Int = 1,
    val lineTotal: Double
)
