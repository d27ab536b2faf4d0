/*
 * Renders the body of a checkout screen by choosing one screen composable for the current
 * AppState, inside a box that fills the space and applies the padding it is given. State and
 * callbacks arrive through the constructor, and the operator invoke lets an instance be called
 * with the padding like a content lambda. Only the Idle branch reads the shared suggestion and
 * refresh states and builds callbacks for the idle screen.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.AppState
import app.checkout.BillReady
import app.checkout.Cancelled
import app.checkout.Completed
import app.checkout.Confirmed
import app.checkout.Idle
import app.checkout.Input
import app.checkout.InputFail
import app.checkout.Payment
import app.checkout.PaymentPending
import app.checkout.SyncPending
import app.ui.state.StateCallback
import com.mitefen.app.TransactionViewModel
import com.mitefen.domain.model.CartItem

class TransactionScreenContent(
    private val uiState: AppState,
    private val viewModel: TransactionViewModel,
    private val suggestions: MutableState<List<CartItem>>,
    private val onMicTap: () -> Unit,
    private val shopName: State<String>,
    private val onVoiceAdd: () -> Unit,
    private val showSyncDialog: MutableState<Boolean>,
    private val isRefreshing: State<Boolean>,
    private val historyFilter: MutableState<String>
) {
    /**
     * uiState is a plain constructor value, so showing a new state needs a new instance; the State
     * values read inside are what drive recomposition here.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The first matching branch wins; singleton states and states carrying
            // data alike compare with is. Cancelled and any unmatched state leave the Box empty.
            when {
                uiState is Completed -> {
                    CompletedScreen()
                }
                uiState is Idle -> {
                    // Reading suggestions.value and isRefreshing.value during composition makes
                    // this scope recompose when either changes.
                    val chips = suggestions.value
                    // Created once while the Idle branch stays in the composition; the cast lets
                    // the handler see the Boolean state as nullable.
                    val onManualEntry = remember { ClickHandler(showSyncDialog as MutableState<Boolean?>, 8) }
                    // Input is disabled while a refresh is running.
                    val enabled = !isRefreshing.value
                    // Keyed on the shopName State object, so it is rebuilt only when a different
                    // State is passed, not when its text changes.
                    val onChipLongPress = remember(shopName) { StateCallback(7, shopName, historyFilter) }
                    // Not remembered, so a new action object is built on every recomposition of
                    // this branch.
                    val onCatalogTap = TransactionActionLambda(viewModel, 5)
                    IdleScreen(viewModel, chips, onMicTap, onManualEntry, enabled, onChipLongPress, onCatalogTap)
                }
                uiState is Input -> {
                    InputScreen(uiState, viewModel, onVoiceAdd, suggestions.value)
                }
                uiState is BillReady -> {
                    // BillReady, Confirmed and SyncPending get a further 16 dp inset inside the
                    // outer padding; the other screens use the padded box as is.
                    Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                        BillReadyScreen(uiState, viewModel)
                    }
                }
                uiState is Payment -> {
                    PaymentScreen(uiState, viewModel)
                }
                uiState is PaymentPending -> {
                    PaymentPendingScreen(uiState, viewModel)
                }
                uiState is Confirmed -> {
                    Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                        ConfirmedScreen(uiState)
                    }
                }
                uiState is SyncPending -> {
                    Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                        SyncPendingScreen()
                    }
                }
                uiState is InputFail -> {
                    InputFailScreen(uiState, viewModel)
                }
                uiState is Cancelled -> {}
                else -> {}
            }
        }
    }
}

/** The screen for a completed checkout. Nothing tells what it shows, so it draws nothing. */
@Composable
fun CompletedScreen() {}
