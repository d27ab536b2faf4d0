/*
 * Shows a small top-aligned card with a fire icon, a fixed heading and the best-selling product's
 * name followed by its quantity.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ═══════════════════════════════════════════════════════════════════════════════
// Sabse zyada bika card
// Icon + label + top product name + qty.
// ═══════════════════════════════════════════════════════════════════════════════

@Composable
internal fun TopSellerLabel(
    topName: String,
    topQty: Int
) {
    // No width modifier is set, so the column sizes itself to its widest text line.
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.Top) {
        Text("🔥", fontSize = 20.sp)
        Spacer(Modifier.height(4.dp))
        Text("Sabse zyada bika", color = titleColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        // Name and quantity share one line; for example topName "Chai" and topQty 12 render as
        // "Chai (12)".
        Text(
            "$topName ($topQty)",
            color = positiveColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}
