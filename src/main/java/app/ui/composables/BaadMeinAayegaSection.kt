/*
 * Renders a rounded, half-transparent card with a header row above a row of up to two equal-width
 * boxes. The header always shows its label and adds a formatted total only when totalAmount is
 * positive. The lower row shows an amount box, which calls onViewAll on click, when totalAmount is
 * positive, and a top-seller box when topSeller is non-null. dueAmount and topQty are only passed
 * through to the child composables.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun BaadMeinAayegaSection(
    totalAmount: Double,
    dueAmount: Double,
    topSeller: String?,
    topQty: Int,
    onViewAll: () -> Unit,
) {
    // The outer Surface wraps the Column, so the highlight colour at half alpha lies behind all
    // the content, padding included.
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = highlightColor.copy(alpha = 0.5f)) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "⏳  Baad mein aayega",
                color = neutralTint,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // This uses the same totalAmount > 0 test as the amount box below, so a zero or
            // negative total hides the header total and that box together.
            if (totalAmount > 0) {
                Text(
                    "Total ₹${formatAmount(totalAmount)}",
                    color = neutralTint,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        Spacer(Modifier.height(12.dp))

        // ── Two fixed equal-width boxes side by side ──
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each box that is present gets weight 1f: with both shown, each takes half the width
            // left after the 10 dp gap; with only one, it spans the whole row.
            if (totalAmount > 0) {
                Surface(
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    color = cardColor,
                    shadowElevation = 1.dp
                ) {
                    UdharRowContent(totalAmount, dueAmount, onClick = onViewAll)
                }
            }

            // Only null hides this box, and topQty is not checked here. If both tests fail, the
            // row is empty but the 12 dp spacer above still takes space.
            if (topSeller != null) {
                Surface(
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    color = cardColor,
                    shadowElevation = 1.dp
                ) {
                    TopSellerLabel(topName = topSeller, topQty = topQty)
                }
            }
        }
    }
    }
}
