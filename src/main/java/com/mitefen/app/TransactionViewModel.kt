package com.mitefen.app

import app.checkout.AppState
import app.checkout.BillReady
import app.checkout.Confirmed
import app.checkout.CustomerRequest
import app.checkout.ItemAdded
import app.checkout.ItemRemoved
import app.checkout.Ready
import app.checkout.SyncPending
import app.checkout.ChipTouched
import app.checkout.CorrectionApplied
import checkout.CorrectionDismissed
import app.checkout.Event
import app.checkout.Idle
import app.checkout.Input
import app.checkout.InputFail
import app.checkout.SignalEvent
import checkout.SessionRequested
import app.voice.events.SessionStart
import app.voice.events.TransactionComplete
import app.voice.events.VoiceCorrection
import checkout.flow.TransactionOrchestrator
import com.mitefen.domain.model.CartItem
import time.Clock
import repository.MerchantRepository
import com.mitefen.data.logger.BehaviorLogger
import com.mitefen.data.sync.SyncWorker
import com.mitefen.data.sync.SyncWorkerFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import app.injection.OrchestratorCollector
import app.injection.OrchestratorObserver
import app.injection.TransactionMerchantLoader
import app.injection.saveMerchantDetails
import app.injection.observeSyncCompletion
import app.injection.dispatchEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.UUID

// ============================================================================
// TransactionViewModel
// ============================================================================

@HiltViewModel
class TransactionViewModel @Inject constructor(
    val orchestrator: TransactionOrchestrator,
    private val clock: Clock,
    val workManager: WorkManager,
    private val syncWorkerFactory: SyncWorkerFactory,
    private val behaviorLogger: BehaviorLogger,
    val merchantRepository: MerchantRepository
) : ViewModel() {

    /**
     * State belongs to the orchestrator; this view model exposes that flow, on the main thread, and
     * reads its current value directly.
     */
    val state: StateFlow<AppState> = orchestrator.state.stateIn(viewModelScope, SharingStarted.Eagerly, orchestrator.state.value)

    private var syncObservationJob: Job? = null

    /**
     * Set when a session begins, from a mic tap or from a chip tap while Idle or Ready; zero before
     * the first session.
     */
    private var sessionStartMs: Long = 0L

    /**
     * A random UUID on every call, so each request gets a fresh id even within one session.
     */
    private fun newTransactionId(): String = UUID.randomUUID().toString()

    val _isFirstTransactionDone = MutableStateFlow(true)
    val _merchantVpa = MutableStateFlow<String?>(null)
    val merchantVpa: StateFlow<String?> = _merchantVpa
    val _merchantStoreName = MutableStateFlow("मेरी दुकान")
    private val _showFirstSuccessSheet = MutableStateFlow(false)
    val showFirstSuccessSheet: StateFlow<Boolean> = _showFirstSuccessSheet
    private val _showDailySnapshot = MutableStateFlow(false)
    val showDailySnapshot: StateFlow<Boolean> = _showDailySnapshot
    val merchantStoreName: StateFlow<String> = _merchantStoreName
    private val _showUdharList = MutableStateFlow(false)
    val showUdharList: StateFlow<Boolean> = _showUdharList

    /**
     * The SignalEvent goes through send before any observer is started.
     */
    init {
        send(SignalEvent.Activate)
        observeSyncPendingState()
        observeBehaviorTransitions()
        loadFirstTransactionState()
    }

    fun openDailySnapshot()  { _showDailySnapshot.value = true  }
    fun closeDailySnapshot() { _showDailySnapshot.value = false }
    fun openUdharList()      { _showUdharList.value = true      }
    fun closeUdharList()     { _showUdharList.value = false     }

    private fun loadFirstTransactionState() {
        viewModelScope.launch {
            TransactionMerchantLoader(this@TransactionViewModel)()
                    }
    }

    /** True until the merchant's first sale is done: the home screen shows its first-bill hint. */
    val isFirstTransaction: StateFlow<Boolean> = _isFirstTransactionDone.map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Hides the first success sheet and marks the first transaction as done.
     */
    fun onFirstSuccessSheetDismissed(storeName: String, upiId: String) {
        // Both flags are set synchronously before the launch, so the sheet hides at once, whatever
        // the background work does.
        _showFirstSuccessSheet.value = false
        _isFirstTransactionDone.value = true
        viewModelScope.launch {
            saveMerchantDetails(this@TransactionViewModel, upiId, storeName)
                    }
    }

    private fun observeBehaviorTransitions() {
        viewModelScope.launch {
            OrchestratorCollector(this@TransactionViewModel)()
                    }
    }

    private fun observeSyncPendingState() {
        viewModelScope.launch {
            OrchestratorObserver(this@TransactionViewModel)()
                    }
    }

    // ========================================================================
    // Voice UI handlers
    // ========================================================================

    fun onMicTapped() {
        // A mic tap always starts a new session: it takes a fresh id, records the start time, and
        // logs SessionStart before the request.
        val id = newTransactionId()
        val now = clock.currentTimeMillis()
        sessionStartMs = now
        behaviorLogger.logEvent(
            SessionStart(id, System.currentTimeMillis())
        )
        send(SessionRequested(transactionId = id, timestamp = now))
    }

    /**
     * Unlike onMicTapped, this neither resets sessionStartMs nor logs SessionStart.
     */
    fun onAddMoreByVoice() {
        val id = newTransactionId()
        send(SessionRequested(transactionId = id, timestamp = clock.currentTimeMillis()))
    }

    fun onChipTapped(item: CartItem) {
        val currentState = orchestrator.state.value
        val id = newTransactionId()
        val now = clock.currentTimeMillis()
        // Only a tap while Idle or Ready counts as a session start; taps in other states do not log
        // SessionStart.
        val isSessionStart = currentState is Idle || currentState is Ready
        if (isSessionStart) {
            sessionStartMs = now
            behaviorLogger.logEvent(
                SessionStart(id, System.currentTimeMillis())
            )
        }
        // Item events go under the open Input transaction when there is one. For example, a tap
        // during Input with id A logs under A, while ChipTouched still carries the new id.
        val sessionId = (currentState as? Input)?.transactionId ?: id
        behaviorLogger.logItemEvent(
            sessionId = sessionId,
            itemName = item.name,
            source = "MANUAL_CHIP"
        )
        // A chip tapped with a cart open adds to that cart.
        send(if (currentState is Input) ItemAdded(item) else ChipTouched(item, id, now))
    }

    // ========================================================================
    // Core event dispatcher
    // ========================================================================

    fun send(event: Event) {
        // The state is read before dispatch, so a logged correction names the InputFail being
        // resolved rather than the state after the event.
        val currentState = orchestrator.state.value
        // Corrections are logged only while the state is InputFail; in any other state the event
        // is dispatched without logging.
        if (event is CorrectionApplied) {
            val current = currentState as? InputFail
            if (current != null) {
                behaviorLogger.logEvent(
                    VoiceCorrection(
                        System.currentTimeMillis(),
                        current.transactionId,
                        "ACCEPTED",
                        event.item.name
                    )
                )
            }
        } else if (event == CorrectionDismissed) {
            val current = currentState as? InputFail
            if (current != null) {
                behaviorLogger.logEvent(
                    VoiceCorrection(
                        System.currentTimeMillis(),
                        current.transactionId,
                        "DISMISSED",
                        null
                    )
                )
            }
        }
        // Dispatch is asynchronous, so state may not have changed yet when send returns.
        viewModelScope.launch {
            dispatchEvent(this@TransactionViewModel, event)
                    }
    }

    fun triggerSyncWorker() {
        // Cancels the earlier observation so that only one job watches sync progress at a time.
        syncObservationJob?.cancel()
        val workRequest = OneTimeWorkRequest.Builder(SyncWorker::class.java).build()
        // Enqueues the one-off sync as unique work under "kirana_sync_once"
        workManager.enqueueUniqueWork("kirana_sync_once", ExistingWorkPolicy.KEEP, workRequest)
        syncObservationJob = viewModelScope.launch {
            observeSyncCompletion(this@TransactionViewModel)
                    }
    }


    // ========================================================================
    // Screen actions, each sent to the checkout as its event
    // ========================================================================

    /** After a microphone grant: more items for an open cart, else a new voice sale. */
    fun onMicPermissionResult(granted: Boolean) {
        if (!granted) return
        val current = orchestrator.state.value
        if (current is Input || current is InputFail) onAddMoreByVoice() else onMicTapped()
    }

    fun incrementItem(item: CartItem) = send(ItemAdded(item.copy(quantity = 1)))

    /** One fewer of the item; the last one leaves the cart. */
    fun decrementItem(item: CartItem) =
        send(if (item.quantity > 1) ItemAdded(item.copy(quantity = -1)) else ItemRemoved(item.id))

    fun onCheckout() = send(SignalEvent.FinishInput)

    fun onSuggestionSelected(suggestion: CartItem) = send(CorrectionApplied(suggestion))

    /** Sets the suggestions aside and listens again. */
    fun retryInput() {
        send(CorrectionDismissed)
        onAddMoreByVoice()
    }

    fun onCollectPayment(bill: BillReady) = send(SignalEvent.PayByUpi)

    fun saveUdhar(name: String, phone: String, note: String) = send(CustomerRequest(name, phone, note))

    fun onShowQr() = send(SignalEvent.QrDisplayed)

    /** The shopkeeper saw the money arrive. */
    fun onConfirmPayment(total: Double) = send(SignalEvent.ConfirmManual)

    // ========================================================================
    // Reactions to the checkout's state
    // ========================================================================

    private var billItemCount = 0

    /** A confirmed sale is logged, and the merchant's first one opens the first-success sheet. */
    fun handlePaymentState(state: AppState) {
        if (state is BillReady) billItemCount = state.items.size
        if (state !is Confirmed) return
        val now = clock.currentTimeMillis()
        behaviorLogger.logEvent(
            TransactionComplete(state.transactionId, System.currentTimeMillis(), state.total, billItemCount, now - sessionStartMs)
        )
        if (!_isFirstTransactionDone.value) _showFirstSuccessSheet.value = true
    }

    /** A sale waiting to sync starts the sync worker. */
    fun onOrchestratorState(state: AppState) {
        if (state is SyncPending) triggerSyncWorker()
    }
}
