/*
 * Describes the merchant row stored in Room, with a unique string id as its key.
 */
package com.mitefen.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * notificationPermission is stored as an Int that defaults to 0, while isFirstTransactionDone is a
 * Boolean.
 */
@Entity(tableName = "merchant")
data class MerchantEntity(
    @PrimaryKey val id: String,
    val upiVpa: String,
    val name: String?,
    val language: String = "hi",
    val notificationPermission: Int = 0,
    val createdAt: Long,
    val syncedAt: Long?,
    val isFirstTransactionDone: Boolean = false
)
