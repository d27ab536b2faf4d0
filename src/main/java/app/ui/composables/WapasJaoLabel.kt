/*
 * Defines a reusable semibold text label whose `RowScope` receiver lets it fill a button's content
 * slot.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

val WapasJaoLabel: @Composable RowScope.() -> Unit = {
	Text(
		text = "Wapas jao",
		color = positiveColor,
		fontWeight = FontWeight.SemiBold
	)
}
