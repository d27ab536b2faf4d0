package com.mitefen.app

import app.checkout.AppState
import app.checkout.ChipTouched
import app.checkout.CorrectionApplied
import checkout.CorrectionDismissed
import app.checkout.Event
import app.checkout.Idle
import app.checkout.Input
import app.checkout.InputFail
import app.checkout.NoOpEvent
import checkout.SessionRequested
import app.voice.events.SessionStart
import app.voice.events.VoiceCorrection
import checkout.flow.SyncOrchestrator
import catalog.CartItem
import time.Clock
import repository.MerchantRepository
import com.mitefen.data.logger.BehaviorLogger
import com.mitefen.data.sync.SyncWorker
import com.mitefen.data.sync.SyncWorkerFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import j0.H_2
import j0.x_2
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.UUID

// ============================================================================
// TransactionViewModel
// ============================================================================

@HiltViewModel
class TransactionViewModel @Inject constructor(
    private val orchestrator: SyncOrchestrator,
    private val clock: Clock,
    private val workManager: WorkManager,
    private val syncWorkerFactory: SyncWorkerFactory,
    private val behaviorLogger: BehaviorLogger,
    val merchantRepository: MerchantRepository
) : ViewModel() {

    /**
     * State belongs to the orchestrator; this view model exposes that flow and reads its current
     * value directly.
     */
    val state: StateFlow<AppState> = orchestrator.state

    private var syncObservationJob: Job? = null

    /**
     * Set when a session begins, either from a mic tap or from a chip tap while Idle; zero before
     * the first session.
     */
    private var sessionStartMs: Long = 0L

    /**
     * A random UUID on every call, so each request gets a fresh id even within one session.
     */
    private fun newTransactionId(): String = UUID.randomUUID().toString()

    val _isFirstTransactionDone = MutableStateFlow(true)
    private val _merchantVpa = MutableStateFlow<String?>(null)
    val merchantVpa: StateFlow<String?> = _merchantVpa
    private val _merchantStoreName = MutableStateFlow("मेरी दुकान")
    private val _showFirstSuccessSheet = MutableStateFlow(false)
    val showFirstSuccessSheet: StateFlow<Boolean> = _showFirstSuccessSheet
    private val _showDailySnapshot = MutableStateFlow(false)
    val showDailySnapshot: StateFlow<Boolean> = _showDailySnapshot
    val merchantStoreName: StateFlow<String> = _merchantStoreName
    private val _showUdharList = MutableStateFlow(false)
    val showUdharList: StateFlow<Boolean> = _showUdharList

    /**
     * The NoOpEvent goes through send before any observer is started.
     */
    init {
        send(NoOpEvent)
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
                    }
    }

    fun isFirstTransaction(): StateFlow<Boolean> = _isFirstTransactionDone

    /**
     * Hides the first success sheet and marks the first transaction as done.
     */
    fun onFirstSuccessSheetDismissed(storeName: String, upiId: String) {
        // Both flags are set synchronously before the launch, so the sheet hides at once, whatever
        // the background work does.
        _showFirstSuccessSheet.value = false
        _isFirstTransactionDone.value = true
        viewModelScope.launch {
                    }
    }

    private fun observeBehaviorTransitions() {
        viewModelScope.launch {
                    }
    }

    private fun observeSyncPendingState() {
        viewModelScope.launch {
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
            SessionStart(transactionId = id, timestamp = System.currentTimeMillis())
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
        // Only a tap while Idle counts as a session start; taps in other states do not log
        // SessionStart.
        val isSessionStart = currentState is Idle
        if (isSessionStart) {
            sessionStartMs = now
            behaviorLogger.logEvent(
                SessionStart(transactionId = id, timestamp = System.currentTimeMillis())
            )
        }
        // Item events go under the open Input transaction when there is one. For example, a tap
        // during Input with id A logs under A, while ChipTouched still carries the new id.
        val sessionId = (currentState as? Input)?.transactionId ?: id
        behaviorLogger.logItemEvent(
            transactionId = sessionId,
            itemName = item.name,
            entrySource = "MANUAL_CHIP"
        )
        send(ChipTouched(item = item, transactionId = id, timestamp = now))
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
                        transactionId = current.transactionId,
                        failureType = "ACCEPTED",
                        correctedTo = event.item.name,
                        timestamp = System.currentTimeMillis()
                    )
                )
            }
        } else if (event == CorrectionDismissed) {
            val current = currentState as? InputFail
            if (current != null) {
                behaviorLogger.logEvent(
                    VoiceCorrection(
                        transactionId = current.transactionId,
                        failureType = "DISMISSED",
                        correctedTo = null,
                        timestamp = System.currentTimeMillis()
                    )
                )
            }
        }
        // Dispatch is asynchronous, so state may not have changed yet when send returns.
        viewModelScope.launch {
                    }
    }

    fun triggerSyncWorker() {
        // Cancels the earlier observation so that only one job watches sync progress at a time.
        syncObservationJob?.cancel()
        val workRequest = OneTimeWorkRequest.Builder(SyncWorker::class.java).build()
        // Enqueues the one-off sync as unique work under "kirana_sync_once"
        x_2(workManager as H_2, "kirana_sync_once", 1, listOf(workRequest)).p0()
        syncObservationJob = viewModelScope.launch {
                    }
    }
}
