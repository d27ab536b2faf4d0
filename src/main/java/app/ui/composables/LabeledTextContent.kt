package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Re-runs the UPI chip composable with the captured arguments.
 */
private class LabeledTextContent(
    val text: String,
    val color: Long,
    val flags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each call redraws the chip from the text and colour captured at construction.
        CardStyle.upiChip(label = text, Color(color.toULong()))
    }
}
