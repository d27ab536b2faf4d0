/*
 * Sends one event into the orchestrator's event channel for the reducer loop.
 */
package checkout.flow

import app.checkout.Event

class EventDispatchCoroutine(
    private val orchestrator: TransactionOrchestrator,
) {
    suspend fun run(event: Event) {
        orchestrator.events.send(event)
    }
}
