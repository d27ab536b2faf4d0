package app.ui.composables

import androidx.compose.runtime.Composable
import app.ui.composables.KmBottomNav as AppBottomNav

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

/** The daily snapshot section this lambda restarts. Nothing tells what it shows, so it draws nothing. */
@Composable
fun DailySnapshotSection(value: Int) {}
