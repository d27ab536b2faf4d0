/*
 * Suspends for delayMs before dispatching SuggestionTimeout; cancelling the coroutine mid-wait
 * means the suggestions are never timed out by this call.
 */
package handlers

import app.checkout.SignalEvent
import app.checkout.ScheduleSuggestionTimeout
import app.checkout.SideEffect
import checkout.flow.CommandHandler
import flow.EventDispatcher
import kotlinx.coroutines.delay

/** Takes the "did you mean?" suggestions away after their delay. */
object ScheduleSuggestionTimeoutHandler : CommandHandler {
    override suspend fun handle(command: SideEffect, dispatcher: EventDispatcher) {
        delay((command as ScheduleSuggestionTimeout).delayMs)
        dispatcher(SignalEvent.SuggestionTimeout)
    }
}
