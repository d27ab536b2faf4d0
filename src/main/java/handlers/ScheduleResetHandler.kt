/*
 * Waits delayMs and then sends ResetElapsed; a wait that is cancelled sends nothing, and a
 * non-positive delay sends the event at once.
 */
package handlers

import app.checkout.ResetElapsed
import app.checkout.ScheduleReset
import app.checkout.SideEffect
import checkout.flow.CommandHandler
import flow.EventDispatcher
import kotlinx.coroutines.delay

/** Moves a confirmed sale on once the confirmation has been shown for its delay. */
object ScheduleResetHandler : CommandHandler {
    override suspend fun handle(command: SideEffect, dispatcher: EventDispatcher) {
        delay((command as ScheduleReset).delayMs)
        dispatcher(ResetElapsed)
    }
}
