/*
 * The recogniser handler stores its own job in session; handle cancels whatever job is there and
 * leaves the field set, so a repeated stop only re-cancels a finished job, which does nothing.
 */
package handlers

import app.checkout.SideEffect
import checkout.flow.CommandHandler
import flow.EventDispatcher
import kotlinx.coroutines.Job

/** Stops the recogniser that ActivateSttStreamHandler has listening, if any. */
object StopSttStreamHandler : CommandHandler {
    /** The listening session; cancelling it cancels and releases the recogniser. */
    @Volatile
    var session: Job? = null

    override suspend fun handle(command: SideEffect, dispatcher: EventDispatcher) {
        // ?. skips the call when no session was ever stored.
        session?.cancel()
    }
}
