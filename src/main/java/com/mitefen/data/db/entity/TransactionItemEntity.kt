/*
 * Room table row for one line of a transaction; itemId is nullable, so a line can be saved without
 * an item link.
 */
package com.mitefen.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * lineTotal is its own column and is not derived from itemPrice and quantity here.
 */
@Entity(tableName = "transaction_items")
data class TransactionItemEntity(
    @PrimaryKey
    val id: String,
    val transactionId: String,
    val itemId: String?,
    val itemName: String,
    val itemPrice: Double,
    val quantity: Int = 1,
    val lineTotal: Double
)
