package app.ui.composables

import androidx.compose.runtime.Composable

/**
 * Shows the UPI and cash section for the two amounts.
 */
class AmountContent(
    val upi: Double,
    val cash: Double,
) {
    @Composable
    operator fun invoke() {
        // Both amounts are passed through unchanged, with no rounding or formatting here.
        PaisaMilaSection(upi = upi, cash = cash)
    }
}
