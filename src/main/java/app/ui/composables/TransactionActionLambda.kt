/*
 * Wraps one TransactionViewModel action as a no-argument function, so a click handler can be built
 * from an index. Indexes 0 to 4 send a SignalEvent, 5 to 7 open or close the daily snapshot and
 * udhar list, and any other value opens the udhar list.
 */
package app.ui.composables

import app.checkout.SignalEvent
import com.mitefen.app.TransactionViewModel

class TransactionActionLambda(
    private val viewModel: TransactionViewModel,
    private val actionIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionIndex) {
            0 -> viewModel.send( SignalEvent.PayByUpi)
            1 -> viewModel.send( SignalEvent.ConfirmCash)
            2 -> viewModel.send( SignalEvent.QrDisplayed)
            3 -> viewModel.send( SignalEvent.FinishInput)
            4 -> viewModel.send( SignalEvent.ConfirmManual)
            5 -> viewModel.openDailySnapshot()
            6 -> viewModel.closeUdharList()
            7 -> viewModel.closeDailySnapshot()
            else -> viewModel.openUdharList()
        }
    }
}
