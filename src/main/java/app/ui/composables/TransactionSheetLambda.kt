/*
 * Dispatches one composable lambda to one of six screens chosen by kind, casting the untyped
 * target and argument to whatever that screen needs.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.checkout.BillReady
import app.checkout.InputFail
import app.checkout.Payment
import app.checkout.PaymentPending
import app.injection.ReadyState
import com.mitefen.data.db.entity.UdharEntity as UdharRecord
import com.mitefen.app.TransactionViewModel

private class TransactionSheetLambda(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : @Composable () -> Unit {
    /**
     * Kinds 1 to 4 take a TransactionViewModel, while 0 and any other value take a () -> Unit. If
     * the kind and target don't match, the cast fails with a ClassCastException.
     */
    @Composable
    override fun invoke() { when (kind) { 0 -> SnapshotReadyContent(target as ReadyState, argument as () -> Unit); 1 -> BillReadyScreen(target as BillReady, argument as TransactionViewModel); 2 -> InputFailScreen(target as InputFail, argument as TransactionViewModel); 3 -> PaymentPendingScreen(target as PaymentPending, argument as TransactionViewModel); 4 -> PaymentScreen(target as Payment, argument as TransactionViewModel); else -> UdharRecordCard(target as UdharRecord, argument as () -> Unit) } }

}
