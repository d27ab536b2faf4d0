/*
 * Shows the settle question for one person and amount, with the amount passed through formatRupees
 * before it goes into the message.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Settle confirm dialog body text.
 */
private class SettleConfirmDialogContent(
    val name: String,
    val amount: Double
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val amountStr = formatRupees(amount)
        // The blank line separates the question from the settled note.
        Text(
            text = "$name se $amountStr wapas aaya?\n\nYeh Udhar settled mark ho jayega.",
            fontSize = 14.sp,
            color = darkNavyText.copy(alpha = 0.8f)
        )
    }
}
