/*
 * Packages a two-argument confirm callback and two text states into a no-argument action that
 * forwards the states' current values on each call.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState

private class StateForwardingAction(
    private val onConfirm: (String, String) -> Unit,
    private val storeNameState: MutableState<String>,
    private val upiIdState: MutableState<String>,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        this.dispatch()
    }

    private fun dispatch() {
        if (this.mode != 0) {
            // Values are read when the action runs, not when it is built, so edits made in between
            // are passed on.
            this.onConfirm(this.storeNameState.value, this.upiIdState.value)
        } else {
            this.onConfirm(this.storeNameState.value, this.upiIdState.value)
        }
    }
}
