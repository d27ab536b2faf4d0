/*
 * Provides one shared button-content lambda that draws a bold 17sp bilingual text label, shaped as
 * a RowScope function so it fits a button's content slot.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private class DoneButtonLabel : @Composable (RowScope) -> Unit {
        @Composable
        override fun invoke(scope: RowScope) {
            Text(
                text       = "हो गया  ·  Done",
                fontSize   = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }
        /**
         * A single stateless instance is shared by all callers.
         */
        companion object { val instance = DoneButtonLabel() }

    }
