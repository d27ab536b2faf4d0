/*
 * Shows an amount as a rupee-prefixed whole number in bold 20 sp text.
 */
package app.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class RupeeAmountText(
    private val amount: Double,
) {
    @Composable
    operator fun invoke() {
        // toInt truncates toward zero, so 45.99 shows as "₹45" and -2.5 as "₹-2".
        Text(
            text = "₹${amount.toInt()}",
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            color = amber,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
