/*
 * Bundles two sheet actions around one untyped receiver, and the type that receiver must have
 * depends on which invoke is called.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.mitefen.app.TransactionViewModel

/**
 * Kind 0 casts receiver to a () -> Unit and draws a cancel button whose DismissSheetAction is
 * remembered per callback. Other kinds draw nothing.
 */
private class EditPriceSheetActions(
    private val kind: Int,
    private val receiver: Any?,
    private val isVisible: MutableState<Boolean>,
) { @Composable operator fun invoke() { when (kind) { 0 -> { val onCancel = receiver as () -> Unit; TextButton(onClick = remember(onCancel) { DismissSheetAction(0, onCancel, isVisible) }) { Text(text = "Radd  ·  Cancel") } } else -> Unit } }
/**
 * Here receiver must be a TransactionViewModel, and the sheet is hidden before the dismissal is
 * reported.
 */
operator fun invoke(storeName: String, upiId: String) { isVisible.value = false; (receiver as TransactionViewModel).onFirstSuccessSheetDismissed(storeName, upiId) }

}
