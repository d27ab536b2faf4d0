/*
 * Draws the text column of a payment method card. A plain title comes first, then a semibold
 * subtitle and an extra-bold rupee amount, both in SnapshotColors.titleColor. invoke takes no
 * modifier, so the column gets only its own 14 dp padding.
 */
package app.ui.composables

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

class PaymentMethodCardContent(
    private val title: String, private val subtitle: String,
    private val amount: Double,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(14.dp)) {
            // The title keeps the default colour and weight. The two lines below share
            // SnapshotColors.titleColor.
            Text(text = title, fontSize = 20.sp, )
            // Only the title is spaced off, so the subtitle and the amount sit directly stacked.
            Spacer(Modifier.height(4.dp))
            Text(
                text       = subtitle,
                color      = SnapshotColors.titleColor,
                fontWeight = FontWeight.SemiBold,
                fontSize   = 13.sp,
            )
            // This line matches the title's 20 sp size but is ExtraBold and coloured, so the
            // amount stands out over the title; formatAmount supplies the number text after the
            // rupee sign.
            Text(
                text       = "₹${formatAmount(amount)}",
                color      = SnapshotColors.titleColor,
                fontWeight = FontWeight.ExtraBold,
                fontSize   = 20.sp,
            )
        }
    }
}
