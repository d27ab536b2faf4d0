/*
 * A function object that, whenever it is invoked, writes a fixed true, false or null into the
 * shared state, picked by the index it was built with.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState

class ClickHandler(
    private val state: MutableState<Boolean?>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        with(state) {
            // For example, index 3 stores false, index 9 stores null, and any index below 0 or
            // above 11 falls through to true.
            when(index) {
                0 -> value = true
                1 -> value = false
                2 -> value = true
                3 -> value = false
                4 -> value = true
                5 -> value = false
                6 -> value = false
                7 -> value = true
                8 -> value = true
                9 -> value = null
                10 -> value = false
                11 -> value = false
                else -> value = true
            }
        }
    }
}
