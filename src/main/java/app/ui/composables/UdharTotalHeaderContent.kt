/*
 * Draws a left-aligned header of white text: a dimmed caption, the total due in large bold type
 * via formatRupees, and a line counting pending entries. Both values are captured at construction
 * and read on every composition.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class UdharTotalHeaderContent(
    private val totalDue: Double,
    private val pendingItems: List<*>
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The secondary lines use white at 70% alpha so they stay lighter than the total
            // below.
            Text("Kul baaki", color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp, letterSpacing = 0.5.sp)
            Spacer(modifier = Modifier.height(4.dp))
            Text(formatRupees(totalDue), color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                "${pendingItems.size} logon se wapas aana hai",
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 13.sp
            )
        }
    }
}
