/*
 * Moves the snapshot screen's state from loading to either ready, holding a computed snapshot, or
 * an error message.
 */
package app.injection

import com.mitefen.app.DailySnapshotViewModel
import com.mitefen.data.repository.RoomDailySnapshotRepository

/**
 * Refreshes daily snapshot from repository and updates ViewModel state.
 */
suspend fun refreshDailySnapshotTask(viewModel: DailySnapshotViewModel) {
    viewModel._uiState.value = LoadingState.INSTANCE
    try {
        val repository = viewModel.repository as RoomDailySnapshotRepository
        val snapshot = repository.computeDailySnapshot()
        viewModel._uiState.value = ReadyState(snapshot)
    } catch (e: Exception) {
        // Cast failures also land here, because the cast sits inside the try, and a null message
        // becomes fixed text.
        viewModel._uiState.value = ErrorState(e.message ?: "Unknown error")
    }
}
