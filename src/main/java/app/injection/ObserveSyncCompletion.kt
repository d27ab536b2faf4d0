package app.injection

import androidx.work.WorkInfo
import com.mitefen.app.TransactionViewModel
import app.checkout.SignalEvent
import kotlinx.coroutines.flow.first

/**
 * Waits for the sync work to finish, then tells the checkout whether it succeeded.
 */
suspend fun observeSyncCompletion(viewModel: TransactionViewModel) {
    // Suspends until the unique work has a finished run, waiting indefinitely if it is never
    // enqueued.
    val workInfos = viewModel.workManager
        .getWorkInfosForUniqueWorkFlow("kirana_sync_once")
        .first { infos -> infos.any { it.state.isFinished } }

    if (workInfos.any { it.state == WorkInfo.State.SUCCEEDED }) {
        viewModel.orchestrator.eventHandler.handle(SignalEvent.SyncSuccess)
    } else {
        viewModel.orchestrator.eventHandler.handle(SignalEvent.SyncFailed)
    }
}
