/*
 * Draws a fixed notice that a payment was received: a white check mark in a translucent circle,
 * followed by a bold amount line over a dimmer source-and-time line. All colours come from
 * CardStyle.whiteColor. Every text is a literal, so the card takes no input. As a ColumnScope
 * extension it can only be called inside a Column's content.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.composables.CardStyle.whiteColor

@Composable
fun ColumnScope.PaymentReceivedCard() {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 32 dp circle is filled with white at 20% alpha, and the check mark is centred
        // inside it.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(whiteColor.copy(alpha = 0.2f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            androidx.compose.material3.Text(
                text = "✓",
                color = whiteColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.ExtraBold
            )
        }
        // Keeps a 12 dp gap between the badge and the text column.
        androidx.compose.foundation.layout.Spacer(Modifier.width(12.dp))
        Column {
            androidx.compose.material3.Text(
                text = "₹70 received",
                color = whiteColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // The secondary line uses 70% alpha and 12 sp type, against 15 sp bold for the amount,
            // so it reads as lesser detail.
            androidx.compose.material3.Text(
                text = "Paytm · just now",
                color = whiteColor.copy(alpha = 0.7f),
                fontSize = 12.sp
            )
        }
    }
}
