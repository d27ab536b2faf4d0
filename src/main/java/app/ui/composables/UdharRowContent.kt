/*
 * Shows the credit card: an icon, the heading, the total amount in large text, and a smaller line
 * with the amount still owed that calls onClick when tapped.
 */
package app.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun UdharRowContent(
    amount: Double,
    dueAmount: Double,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text("📒", fontSize = 20.sp)
        Spacer(Modifier.height(4.dp))
        Text("Udhar", color = titleColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        // The total goes through formatAmount and gets a rupee prefix, the same formatting the due
        // line below uses.
        Text(
            "₹${formatAmount(amount)}",
            color = titleColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold
        )
        Spacer(Modifier.height(4.dp))
        // Only this line carries clickable, so taps on the icon, heading or total do not trigger
        // onClick.
        Text(
            "₹${formatAmount(dueAmount)} wapas aana hai →",
            color = neutralTint,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }
}
