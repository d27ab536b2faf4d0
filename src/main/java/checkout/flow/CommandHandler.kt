/*
 * One suspend call per side effect; each handler shown casts command to its own kind.
 */
package checkout.flow

import app.checkout.SideEffect
import flow.EventDispatcher

/** Carries out one kind of side effect; follow-up events go through [EventDispatcher]. */
interface CommandHandler {
    suspend fun handle(command: SideEffect, dispatcher: EventDispatcher)
}
