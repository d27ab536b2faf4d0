/*
 * Picks a form field's supporting content by index. Indices 0 and 1 show an error or a hint Text
 * depending on errorState, and any other index shows a TextButton that wraps content19.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.composables.ComposableBodies.set1Content19 as content19
import app.ui.composables.ClickHandler as FlagSetterAction

class QuickAddFieldContent(
    private var errorState: MutableState<Boolean>,
    private var index: Int
) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                if (errorState.value) Text(text = "Name is required")
                else Text(text = "This is how the merchant will speak it \u2014 or its common name")
            }
            1 -> {
                if (errorState.value) Text(text = "Enter a valid price greater than 0")
                else Text(text = "Selling price in ₹")
            }
            else -> {
                // remember builds the ClickHandler once for this call site, so recomposition
                // passes the same onClick. The cast to Boolean? is unchecked and succeeds because
                // generic types are erased at runtime.
                val onClick = remember { FlagSetterAction(errorState as MutableState<Boolean?>, 6) }
                TextButton(onClick = onClick) {
                    content19()
                }
            }
        }
    }
}
