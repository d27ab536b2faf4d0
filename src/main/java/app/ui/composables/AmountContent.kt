package app.ui.composables

import androidx.compose.runtime.Composable

/**
 * Shows the section for two amounts.
 */
class AmountContent(
    val firstAmount: Double,
    val secondAmount: Double,
) {
    @Composable
    operator fun invoke() {
        // Both amounts are passed through unchanged, with no rounding or formatting here.
        PaisaMilaSection(upi = firstAmount, cash = secondAmount)
    }
}
