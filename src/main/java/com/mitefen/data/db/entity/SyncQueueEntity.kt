/*
 * Describes one queued row in the Room sync_queue table, naming a target entity, an operation and
 * a string payload.
 */
package com.mitefen.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * retryCount starts at 0, while lastAttempt and errorMessage are nullable with no defaults, so
 * callers must pass them.
 */
@Entity(tableName = "sync_queue")
data class SyncQueueEntity(
    @PrimaryKey val id: String,
    val entityType: String,
    val entityId: String,
    val operation: String,
    val payload: String,
    val createdAt: Long,
    val retryCount: Int = 0,
    val lastAttempt: Long?,
    val errorMessage: String?
)
