/*
 * Provides one shared button-content lambda that draws a fixed-colour, semibold text label.
 * Because it takes a RowScope, it can fill a button's row content slot.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

private class CancelButtonLabel : @Composable (RowScope) -> Unit {
        @Composable
        override fun invoke(scope: RowScope) {
            Text(
                text       = "हटाएं",
                color      = Color(0xFFDC2626),
                fontWeight = FontWeight.SemiBold
            )
        }
        /**
         * Callers reuse this single stateless instance rather than allocating a new lambda.
         */
        companion object { val instance = CancelButtonLabel() }

    }
