package app.injection

import androidx.work.WorkInfo
import com.mitefen.app.TransactionViewModel
import app.checkout.NoOpEvent
import kotlinx.coroutines.flow.first

/**
 * Observes existing sync work and emits NoOpEvent when it succeeds.
 */
suspend fun observeSyncCompletion(viewModel: TransactionViewModel) {
    // Suspends until the unique work has at least one entry, waiting indefinitely if it is never
    // enqueued.
    val workInfos = viewModel.workManager
        .getWorkInfosForUniqueWorkFlow("kirana_sync_once")
        .first { it.isNotEmpty() }

    // Only this first non-empty list is checked, so a later success is not seen.
    if (workInfos.isNotEmpty() && workInfos.any { it.state == WorkInfo.State.SUCCEEDED }) {
        viewModel.orchestrator.eventHandler.handle(NoOpEvent)
    }
}
