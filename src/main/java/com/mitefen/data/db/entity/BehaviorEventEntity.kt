/*
 * Defines one flat table row for every kind of behavior event: only type, session and timestamp
 * are required, and the other columns are filled as each event needs.
 */
package com.mitefen.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign a new id on insert.
 */
@Entity(tableName = "behavior_events")
data class BehaviorEventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val eventType: String,
    val sessionId: String,
    val timestampMs: Long,
    val transcript: String? = null,
    val matchStrategy: String? = null,
    val matchOutcome: String? = null,
    val confidence: Float? = null,
    val itemName: String? = null,
    val quantity: Int? = null,
    val correctionAction: String? = null,
    val catalogSize: Int? = null,
    val source: String? = null,
    val total: Double? = null,
    val itemCount: Int? = null,
    val durationMs: Long? = null,
    val stateAtAbandon: String? = null
)
