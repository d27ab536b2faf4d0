/*
 * Draws a static header row with a shop emoji and the title on the left and an arrow on the right,
 * using the app's navy and hint colours. It takes no parameters and has no click handling of its
 * own.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.composables.AppColors

@Composable
internal fun SummaryHeaderRow() {
    // SpaceBetween with exactly two children pins the emoji-title group to the start edge and the
    // arrow to the end edge, leaving all spare width between them.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Grouping emoji and title in one Row makes them a single child of the outer row, so their
        // 8dp gap stays fixed instead of being stretched.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("🏪", fontSize = 16.sp)
            Spacer(Modifier.width(8.dp))
            Text(
                "Aaj Ki Dukaandari",
                color = AppColors.navy,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Text(
            "→",
            color = AppColors.hintColor,
            fontSize = 16.sp,
        )
    }
}
