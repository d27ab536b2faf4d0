/*
 * Chooses what the daily snapshot screen shows from the current UI state: a loading view, an error
 * view with retry, an incomplete-data view, or the ready content.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.injection.DailySnapshotUiState
import app.injection.ErrorState
import app.injection.LoadingState
import app.injection.ReadyState
import com.mitefen.app.DailySnapshotViewModel

@Composable
fun DailySnapshotScreenBody(
    viewModel: DailySnapshotViewModel,
    onRefresh: () -> Unit,
    onOpenUdharList: () -> Unit,
    uiState: State<DailySnapshotUiState>,
    paddingValues: PaddingValues
) {
    // The caller's paddingValues apply to the Box, so every state view below gets the same insets.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // Reading value here subscribes this composable, so it recomposes on each state change;
        // the error retry calls viewModel.refresh() directly, not onRefresh.
        when (val state = uiState.value) {
            is LoadingState -> SnapshotLoadingScreen()

            is ErrorState -> SnapshotErrorScreen(state.message) { viewModel.refresh() }

            is ReadyState -> if (state.snapshot.conversionRate < 0.7 && state.snapshot.todayTransactionCount > 0) {
                // Ready data counts as incomplete only when conversionRate is below 0.7 and at
                // least one transaction exists; for example, a rate of 0.5 with 3 transactions
                // lands here, but 0.5 with 0 transactions shows the ready content.
                SnapshotIncompleteScreen(onRefresh)
            } else {
                SnapshotReadyContent(state, onOpenUdharList)
            }
        }
    }
}
