/*
 * Shows a Material 3 alert dialog in which both OK and a dismiss request call onDismiss. The
 * dialog stays up until the caller stops composing it.
 */
package app.ui.composables

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** What "Type instead" opens: typed entry is not there yet, so it points to the mic and the chips. */
@Composable
fun SyncPendingDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        title = { Text("Type instead") },
        text = { Text("टाइप करके जोड़ना अभी नहीं है · Typing is not available yet. Tap the mic or a chip to add items.") },
    )
}
