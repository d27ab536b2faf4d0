/*
 * Holds a row-scoped composable lambda that renders a bold 16sp save label in both Hindi and
 * English.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private object SaveButtonLabel {
    /**
     * The RowScope receiver matches a Button's content slot, so this lambda can be passed there
     * directly.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            text = "उधार सेव करें  ·  Save Udhar",
        )
    }
}
