/*
 * Renders a label followed by a percentage as one bold line, so label "Saved" with percent 42
 * shows "Saved 42%".
 */
package app.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Label and percentage text shown in the comparison card. */
internal class ComparisonValueText(private val label: String, private val percent: Int) {
    /**
     * The percent is an Int, so no decimals can appear.
     */
    @Composable
    fun Content() { Text("$label $percent%", fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = positiveColor, modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)) }
}
