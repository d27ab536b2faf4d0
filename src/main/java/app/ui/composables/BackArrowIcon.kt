/*
 * Draws a bold 22sp left-arrow glyph in UdharColors.darkNavyText, called like a function through
 * the object's invoke operator.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object BackArrowIcon {
    @Composable
    operator fun invoke() {
        Text(
            text = "←",
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            color = UdharColors.darkNavyText
        )
    }
}
