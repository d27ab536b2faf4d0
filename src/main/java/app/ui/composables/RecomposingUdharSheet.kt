package app.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Recomposes UdharSheet with the captured amount, content and dismiss callback.
@Composable
fun RecomposingUdharSheet(amount: Double, content: (String, String, String) -> Unit, onDismiss: () -> Unit) {
    // Passes all three arguments to UdharSheet unchanged.
    UdharSheet(amount, content, onDismiss)
}
