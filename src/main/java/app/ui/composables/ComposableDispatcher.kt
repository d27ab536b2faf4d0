/*
 * Picks one of several screens or widgets to draw from the integer call code; value is read only
 * by the bottom-nav case.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.ui.composables.InsightPlaceholderCard as insightPlaceholderCard
import app.ui.composables.SnapshotLoadingScreen as snapshotLoadingScreen
import app.ui.composables.KmBottomNav as AppBottomNav

class ComposableDispatcher(
    val value: Int,
    val call: Int //selects the composable to show; 6 = bottom nav for the tab in value
) : @Composable ()->Unit {

    @Composable
    override fun invoke() {
        when(call){
            0 -> insightPlaceholderCard()
            1 -> snapshotLoadingScreen()
            2 -> illoPay()
            3 -> illoSpeak()
            4 -> InitScreen()
            5 -> SyncPendingScreen()
            // A negative value draws nothing for code 6, and any code outside 0 to 6 falls through
            // to the empty state.
            6 -> if (value >= 0) AppBottomNav(value)
            else -> UdharEmptyState()
        }
    }
}
