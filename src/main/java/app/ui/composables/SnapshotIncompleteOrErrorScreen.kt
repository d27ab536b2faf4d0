/*
 * Picks between the snapshot-incomplete screen and the snapshot error screen by an integer index,
 * handing either one the same retry callback.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.ui.composables.SnapshotIncompleteScreen as snapshotIncompleteScreen

@Composable
fun SnapshotIncompleteOrErrorScreen(
    index: Int,
    onRetry: () -> Unit
) {
    // Only 0 picks the incomplete screen. Any other index, negatives included, picks the error
    // screen.
    when (index) {
        0 -> snapshotIncompleteScreen(onRetry)
        else -> SnapshotErrorScreen("", onRetry)
    }
}
