package com.mitefen.data.repository

import app.voice.session.SessionEvent as BehaviorEvent
import com.mitefen.data.db.dao.BehaviorEventDao
import com.mitefen.data.db.entity.BehaviorEventEntity
import app.voice.events.BehaviorEventRepository
import app.voice.events.CartItemAdded
import app.voice.events.LowConfidenceShown
import app.voice.events.NoMatchTriggered
import app.voice.events.SessionAbandoned
import app.voice.events.SessionStart
import app.voice.events.TransactionComplete
import app.voice.events.VoiceAttempt
import app.voice.events.VoiceCorrection

/**
 * Persists [BehaviorEvent]s to the Room-backed [BehaviorEventDao].
 *
 * Each sealed subclass is mapped to a single [BehaviorEventEntity] row.
 * Nullable columns are used so that all event types share one table
 * without subclass-specific columns.
 */
class RoomBehaviorEventRepository(
    private val dao: BehaviorEventDao,
) : BehaviorEventRepository {

    /**
     * Writes exactly one row per event, with no batching or deduplication, so recording the same
     * event twice stores two rows.
     */
    override suspend fun recordEvent(event: BehaviorEvent) {
        // Each BehaviorEvent subtype needs a mapping here: a subtype without one is not stored
        // (the else branch). The eventType
        // string is what tells rows apart, since columns a type does not set keep their defaults,
        // so each type needs its own distinct string.
        val entity = when (event) {
            is SessionStart -> BehaviorEventEntity(
                eventType = "SessionStart",
                sessionId = event.sessionId,
                timestampMs = event.timestampMs,
            )
            is TransactionComplete -> BehaviorEventEntity(
                eventType = "TransactionComplete",
                sessionId = event.sessionId,
                timestampMs = event.timestampMs,
                total = event.total,
                itemCount = event.itemCount,
                durationMs = event.durationMs,
            )
            is SessionAbandoned -> BehaviorEventEntity(
                eventType = "SessionAbandoned",
                sessionId = event.sessionId,
                timestampMs = event.timestampMs,
                stateAtAbandon = event.stateAtAbandon,
            )
            is VoiceAttempt -> BehaviorEventEntity(
                eventType = "VoiceAttempt",
                sessionId = event.sessionId,
                timestampMs = event.timestampMs,
                transcript = event.transcript,
                matchStrategy = event.matchStrategy,
                matchOutcome = event.matchOutcome,
                confidence = event.confidence,
                itemName = event.itemName,
                quantity = event.quantity,
            )
            is VoiceCorrection -> BehaviorEventEntity(
                eventType = "VoiceCorrection",
                sessionId = event.sessionId,
                timestampMs = event.timestampMs,
                itemName = event.itemName,
                correctionAction = event.action,
            )
            is NoMatchTriggered -> BehaviorEventEntity(
                eventType = "NoMatchTriggered",
                sessionId = event.sessionId,
                timestampMs = event.timestampMs,
                transcript = event.transcript,
                catalogSize = event.catalogSize,
            )
            is LowConfidenceShown -> BehaviorEventEntity(
                eventType = "LowConfidenceShown",
                sessionId = event.sessionId,
                timestampMs = event.timestampMs,
                transcript = event.transcript,
                confidence = event.confidence,
                // The top candidate is stored in the shared item name column
                itemName = event.topCandidateName,
            )
            is CartItemAdded -> BehaviorEventEntity(
                eventType = "CartItemAdded",
                sessionId = event.sessionId,
                timestampMs = event.timestampMs,
                itemName = event.itemName,
                source = event.source,
            )
            else -> return
        }
        // Nothing here catches an exception from the insert, so a failed write reaches the caller
        // and the event is not stored.
        dao.insert(entity)
    }
}
