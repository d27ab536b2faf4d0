/*
 * Renders one SemiBold 14sp Text, taking the RowScope so that a Button's content block can call
 * it.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * "✓  Wapas mila" button label.
 */
object WapasMilaButtonLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text       = "✓  Wapas mila",
            fontWeight = FontWeight.SemiBold,
            fontSize   = 14.sp
        )
    }
}
