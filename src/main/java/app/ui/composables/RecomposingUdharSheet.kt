package app.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Recomposes UdharSheet with the captured amount, confirm and dismiss callbacks.
@Composable
fun RecomposingUdharSheet(amount: Double, onConfirm: (String, String, String) -> Unit, onDismiss: () -> Unit) {
    // Passes all three arguments to UdharSheet unchanged.
    UdharSheet(amount, onConfirm, onDismiss)
}
