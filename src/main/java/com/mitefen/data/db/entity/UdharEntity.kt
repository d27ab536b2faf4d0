/*
 * Room table row for an udhar record, linked to a transaction only by the stored transactionId
 * string, with no foreign key declared.
 */
package com.mitefen.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * ColumnInfo gives snake_case column names, while amount and note keep their property names;
 * settledAt is nullable, so a row can exist with no settlement time.
 */
@Entity(tableName = "udhar_records")
data class UdharEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "transaction_id")
    val transactionId: String,
    @ColumnInfo(name = "customer_name")
    val customerName: String,
    @ColumnInfo(name = "customer_phone")
    val customerPhone: String,
    val amount: Double,
    val note: String?,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    @ColumnInfo(name = "settled_at")
    val settledAt: Long?
)
