/*
 * Adapts viewModel.refresh() into a no-argument Unit function that can be passed as a callback.
 */
package app.ui.composables

import com.mitefen.app.DailySnapshotViewModel

class RefreshFunctionReference(private val viewModel: DailySnapshotViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.refresh()
    }
}
