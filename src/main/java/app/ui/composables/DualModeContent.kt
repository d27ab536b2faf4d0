/*
 * Puts two different composables behind one invoke. Each public constructor fixes the type tag and
 * stores its own arguments in the untyped any1 and any2 slots, and invoke casts them back by tag.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.composables.PaymentMethodCard as paymentMethodCard

// type 0 shows the payment method card, any other type the udhar settle dialog.
class DualModeContent private constructor(
    val type: Int,
    val label: String,

    val amount: Double,
    val changed: Int,

    val any1: Any,
    val any2: Any,
) {
    /**
     * The modifier goes in any1 and the subtitle in any2, and the title becomes label.
     */
    constructor(
        modifier: Modifier,
        title: String,
        subtitle: String,
        amount: Double,
        changed: Int,
    ) : this(0, title, amount, changed, modifier, subtitle)

    /**
     * onConfirm goes in any1 and onDismiss in any2, and entryLabel becomes the dialog's name.
     */
    constructor(
        entryLabel: String,
        remaining: Double,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        changed: Int,
    ) : this(1, entryLabel, remaining, changed, onConfirm, onDismiss)

    @Composable

    operator fun invoke() {
        // Each cast below holds only because the constructor that set this type put a value of
        // that kind in the slot.
        when (type) {
            0 -> paymentMethodCard(
                modifier = any1 as Modifier,
                title = label, subtitle = any2 as String,
                amount = amount
            )

            else -> UdharSettleConfirmDialog(
                name = label,
                amount = amount, onConfirm = any1 as (() -> Unit),
                onDismiss = any2 as (() -> Unit)
            )
        }
    }

}
