/*
 * A suspending sink that accepts one SessionEvent per recordEvent call.
 */
package app.voice.events

import app.voice.session.SessionEvent

/** Stores behaviour events. */
interface BehaviorEventRepository {
    suspend fun recordEvent(event: SessionEvent)
}
