package app.injection

import app.checkout.Event
import com.mitefen.app.TransactionViewModel

/**
 * Passes the event to the orchestrator's event handler.
 */
suspend fun dispatchEvent(
    viewModel: TransactionViewModel,
    event: Event
) {
    // The event is passed on unchanged; its effect depends entirely on the handler.
    viewModel.orchestrator.eventHandler.handle(event)
}
