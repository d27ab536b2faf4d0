package com.mitefen.data.db.entity

/**
 * Unlike TransactionItemEntity.itemId, itemId here cannot be null; usageCount defaults to 1.
 */
data class VoiceAliasEntity(
    val id: String,
    val spokenText: String,
    val itemId: String,
    val usageCount: Int = 1,
    val createdAt: Long,
    val updatedAt: Long
)
