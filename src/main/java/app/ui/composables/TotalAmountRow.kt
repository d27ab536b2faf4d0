/*
 * Draws a total line for use inside an AnimatedVisibility block. A thin grey divider comes first,
 * then a full-width row with a muted label on the left and a large accent-coloured amount on the
 * right. The amount text is the literal ₹70 and takes no input.
 */
package app.ui.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object TotalAmountRow {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column {
            // The 8 dp vertical padding spaces the divider from what is above and from the row
            // below, and the zero horizontal padding lets it span the column.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                color    = Color(0xFFEEEEEE),
                thickness = 1.dp,
            )
            // SpaceBetween on a full-width row pushes the label to the start and the amount to the
            // end.
            Row(
                modifier          = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text       = "कुल योग",
                    color      = CardStyle.textColor.copy(alpha = 0.65f),
                    fontWeight = FontWeight.Medium,
                    fontSize   = 13.sp,
                )
                Text(
                    text       = "₹70",
                    color      = CardStyle.accentColor,
                    fontWeight = FontWeight.ExtraBold,
                    fontSize   = 28.sp,
                )
            }
        }
    }
}
