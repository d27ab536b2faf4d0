/*
 * Draws a circular count badge for the top bar, shown only when the count is positive and the app
 * state is neither Input nor InputFail.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.AppState
import app.checkout.Input
import app.checkout.InputFail

@Composable
internal fun KmTopBarCountBadge(
    count: Int,
    uiState: AppState
) {
    // All three conditions must hold: a count of 3 in an Input state draws nothing, and so does a
    // count of 0 in any state; in both cases no space is reserved.
    if (count > 0 &&
        uiState !is Input &&
        uiState !is InputFail
    ) {
        // The 16 dp end padding comes before size, so it sits outside the 34 dp box, and the
        // circular background covers only that box.
        Box(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(34.dp)
                .background(
                    mutedGreen,
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "$count",
                color = navy,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
