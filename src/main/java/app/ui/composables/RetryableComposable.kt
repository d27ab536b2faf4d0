package app.ui.composables

import androidx.compose.runtime.Composable

@Composable
fun RetryableComposable(
    index: Int,
    message: String,
    onRetry: () -> Unit
) {
    // Only 0 shows the message. Any other index, negatives included, shows the banner.
    when (index) {
        0 -> RetryMessage(message, onRetry)
        else -> RetryBanner(message, onRetry)
    }
}
