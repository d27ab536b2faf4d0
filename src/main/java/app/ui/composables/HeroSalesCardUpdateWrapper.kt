/*
 * Forwards the amount and count captured at construction, unchanged, to HeroSalesCard each time it
 * is invoked.
 */
package app.ui.composables

import androidx.compose.runtime.Composable

private class HeroSalesCardUpdateWrapper(
    private val amount: Double,
    private val transactionCount: Int
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        app.ui.composables.HeroSalesCard(amount = amount, transactionCount = transactionCount)
    }
}
