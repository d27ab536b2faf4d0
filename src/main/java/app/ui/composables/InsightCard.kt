/*
 * Shows a small daily insight card with an emoji icon beside a bold heading and a sentence that
 * embeds the hour string given at construction.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class InsightCard(val hour: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier            = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment   = Alignment.CenterVertically
        ) {
            Text("💡", fontSize = 22.sp)
            // A 10dp gap separates the icon from the text column, and the row centres both
            // vertically so the 22sp emoji lines up with the two 13sp lines.
            Spacer(Modifier.width(10.dp))
            Column {
                Text(
                    "Aaj ka insight",
                    color      = titleColor,
                    fontSize   = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                // The hour string is inserted exactly as given, with no formatting, so its form is
                // up to the caller; for example, "7" produces "7 baje sabse zyada bheed thi.".
                Text(
                    "$hour baje sabse zyada bheed thi.",
                    color    = titleColor.copy(alpha = 0.8f),
                    fontSize = 13.sp
                )
            }
        }
    }
}
