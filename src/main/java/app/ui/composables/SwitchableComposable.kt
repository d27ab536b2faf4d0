package app.ui.composables

import androidx.compose.runtime.Composable

class SwitchableComposable(
    val value: Int,
    val changed: Int, // recomposition flags of the restarted call
    val type: Int //0 for the daily snapshot section, anything else for the bottom nav
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any nonzero type, negatives included, selects the bottom nav with the same value.
        when(type){
            0 -> DailySnapshotSection(value)
            else -> AppBottomNav(value)
        }
    }
}
