/*
 * Draws a one-line payment confirmation row: a check mark followed by a label saying money came
 * via UPI, both in the shared deepGreen colour.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class PaymentReceivedRowLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Items are 8dp apart and vertically centred, so the larger 18sp check lines up with the
        // 15sp text.
        Row(
            modifier              = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment     = Alignment.CenterVertically
        ) {
            Text(
                text       = "✓",
                fontSize   = 18.sp,
                fontWeight = FontWeight.Bold,
                color      = deepGreen
            )
            Text(
                text       = "UPI से पैसा आया",
                fontSize   = 15.sp,
                fontWeight = FontWeight.SemiBold,
                color      = deepGreen
            )
        }
    }

    companion object {
        /**
         * One stateless instance is shared, so the same lambda object is passed wherever the row
         * is used.
         */
        val instance = PaymentReceivedRowLambda()

    }
}
