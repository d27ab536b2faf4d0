/*
 * Renders one SemiBold Text with the default size and colour, taking the RowScope so a Button's
 * content block can call it.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.font.FontWeight

/**
 * "Haan, mila" confirm-return button label.
 */
object HaanMilaButtonLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text       = "Haan, mila",
            fontWeight = FontWeight.SemiBold
        )
    }
}
