/*
 * Renders the top bar title as either a two-colour brand name or a plain white title, switching on
 * showBrand.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

// ─────────────────────────────────────────────
// Top Bar
// ─────────────────────────────────────────────

@Composable
internal fun KmTopBarTitle(
    showBrand: Boolean,
    title: String?,
) {
    // When showBrand is true, the title argument is ignored entirely.
    if (showBrand) {
        // One Text holds an annotated string, so both bold spans stay together at 22 sp, the first
        // in white and the second in mutedGreen.
        Text(
            buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                ) { append("Kirana") }
                withStyle(
                    SpanStyle(
                        color = mutedGreen,
                        fontWeight = FontWeight.Bold
                    )
                ) { append("Mitra") }
            },
            fontSize = 22.sp
        )
    } else {
        // Only a null title falls back to the fixed literal; an empty string is passed through and
        // shown as-is.
        Text(
            title ?: "MiteFen",
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
