/*
 * Renders the bold label of the UPI collect button inside a row, showing the bill total in whole
 * rupees.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.checkout.BillReady

class CollectUpiButtonLabel(private val uiState: BillReady) {
    @Composable
    operator fun RowScope.invoke() {
        // toInt drops the fraction, so a total of 149.99 shows as ₹149.
        Text("📱  ₹${uiState.total.toInt()} लो  ·  Collect via UPI",
            fontSize = 16.sp, fontWeight = FontWeight.Bold )
    }

}
