package app.ui.composables

import app.checkout.NoOpEvent
import com.mitefen.app.TransactionViewModel

class TransactionActionLambda(
    private val viewModel: TransactionViewModel,
    private val actionIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Indices 0–4 send events and 5–7 call view-model methods directly. Any other index,
        // including a negative one, opens the udhar list.
        when (actionIndex) {
            0 -> viewModel.send( NoOpEvent.RequestOwnerAuth)
            1 -> viewModel.send( NoOpEvent.EnableOfflineMode)
            2 -> viewModel.send( NoOpEvent.SaveUdhar)
            3 -> viewModel.send( NoOpEvent.OpenCamera)
            4 -> viewModel.send( NoOpEvent.OpenNotes)
            5 -> viewModel.openDailySnapshot()
            6 -> viewModel.closeUdharList()
            7 -> viewModel.closeDailySnapshot()
            else -> viewModel.openUdharList()
        }
    }
}
