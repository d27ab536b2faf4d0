/*
 * Acts as a text field's onValueChange: it stores the new text and resets the error flag, to false
 * for indices 0 and 1 and to null for any other index.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState

class TextChangeHandler(
    private var valueState: MutableState<String>,
    private var errorState: MutableState<Boolean?>,
    private var index: Int
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        when (index) {
            0 -> {
                valueState.value = it
                errorState.value = false
            }
            1 -> {
                valueState.value = it
                errorState.value = false
            }
            else -> {
                valueState.value = it
                errorState.value = null
            }
        }
    }
}
