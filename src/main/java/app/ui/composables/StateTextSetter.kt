/*
 * A callback that stores each string it receives in the given MutableState, which recomposes
 * anything that reads that state.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState

class StateTextSetter(
    private val state: MutableState<String>,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Kind 4 ignores input longer than 10 characters.
        if (kind == 4 && value.length > 10) return
        state.value = value
    }
}
