/*
 * Click handler that hides a sheet by setting its visibility state to false before it invokes the
 * confirm callback.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState

class DismissSheetAction(
    private val kind: Int,
    private val onConfirm: () -> Unit,
    private val isVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { when (kind) { 0 -> { isVisible.value = false; onConfirm() } else -> { isVisible.value = false; onConfirm() } } }

}
