/*
 * Picks one of two layouts for the same retry message by index. Index 0 shows SnapshotErrorScreen,
 * imported here as RetryMessage. Any other value, negatives included, shows the one-line
 * RetryBanner.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.ui.composables.SnapshotErrorScreen as RetryMessage
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun RetryableComposable(
    index: Int,
    message: String,
    onRetry: () -> Unit
) {
    when (index) {
        0 -> RetryMessage(message, onRetry)
        else -> RetryBanner(message, onRetry)
    }
}

/** The one-line form of the retry message: the message beside a Retry button. */
@Composable
fun RetryBanner(message: String, onRetry: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the message all remaining width, which keeps the Retry button at the
        // end of the row.
        Text(message, color = titleColor, modifier = Modifier.weight(1f))
        TextButton(onClick = onRetry) { Text("Retry", color = positiveColor) }
    }
}
