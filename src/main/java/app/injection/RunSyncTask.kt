package app.injection

import app.checkout.Event
import com.mitefen.app.TransactionViewModel

/**
 * Passes the event to the orchestrator's event handler.
 */
suspend fun runSyncTask(
    viewModel: TransactionViewModel,
    syncRequest: Event
) {
    // The event is passed on unchanged; its effect depends entirely on the handler.
    viewModel.orchestrator.eventHandler.handle(syncRequest)
}
