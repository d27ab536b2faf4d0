package com.mitefen.data.logger

import app.voice.events.BehaviorEventRepository
import app.voice.events.CartItemAdded
import app.voice.events.VoiceAttempt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.voice.session.SessionEvent as BehaviorEvent

/**
 * Fire-and-forget structured event logging.
 *
 * Writes each event via BehaviorEventRepository in a background coroutine
 * scope. Never blocks the caller.
 */
class BehaviorLogger(
    private val repository: BehaviorEventRepository,
) {

    /**
     * SupervisorJob keeps one failed write from cancelling the scope, so later events still get
     * logged. Dispatchers.IO keeps repository writes off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Log a raw structured event. Non-blocking; returns immediately.
     */
    fun logEvent(event: BehaviorEvent) {
        // Each event is its own coroutine, so writes may finish out of call order. The caller gets
        // no result or error from the write.
        scope.launch {
            repository.recordEvent(event)
        }
    }

    /**
     * Structured item pipeline event.
     * Records the added item together with its source.
     */
    fun logItemEvent(
        sessionId: String,
        itemName: String,
        source: String?,
    ) {
        // Timestamp is taken at call time from the system clock, not the injected Clock used by
        // the handlers. It therefore records when logging was requested, not when the write
        // happened.
        logEvent(
            CartItemAdded(
                System.currentTimeMillis(),
                sessionId,
                itemName,
                source,
            ),
        )
    }

    /**
     * Voice match quality telemetry.
     * Records: what was heard > which item matched > via which strategy > confidence.
     */
    fun logVoiceMatch(
        sessionId: String,
        transcript: String,
        matchStrategy: String,
        itemId: String?,
        confidence: Float,
        itemName: String?,
        quantity: Int,
    ) {
        // Same timing rule as above. Confidence, item id and name are stored exactly as passed,
        // with no range check.
        logEvent(
            VoiceAttempt(
                sessionId,
                System.currentTimeMillis(),
                transcript,
                matchStrategy,
                itemId,
                confidence,
                itemName,
                quantity,
            ),
        )
    }

}
