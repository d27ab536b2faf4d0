package checkout.flow

import app.checkout.Event

class EventDispatchCoroutine(
    private val stage: TransactionOrchestrator,
) {
    /**
     * Hands the event to the reducer loop through the shared channel.
     */
    suspend fun run(event: Event) {
        stage.events.send(event)
    }
}
