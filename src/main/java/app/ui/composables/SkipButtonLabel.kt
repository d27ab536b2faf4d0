/*
 * Renders the bilingual Skip label for a button row, muted by drawing CardStyle.textColor at 55
 * percent alpha in medium weight.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object SkipButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "छोड़ें · Skip",
            color = CardStyle.textColor.copy(alpha = 0.55f),
            fontWeight = FontWeight.Medium,
            fontSize = 13.sp,
        )
    }
}
