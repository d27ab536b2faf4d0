package checkout.flow

import app.cart.cartTotal
import app.cart.mergeItem
import app.checkout.AppState
import app.checkout.Event
import app.checkout.FsmResult
import app.checkout.SideEffect
import app.model.ConfirmationMode
import com.mitefen.domain.model.PaymentMethod
import kotlinx.coroutines.launch

/**
 * Applies events one at a time in arrival order, then launches the side effects each transition
 * produced.
 */
class EventReducerCoroutine(private val stage: SyncOrchestrator) {
    suspend fun run() {
        // The loop ends only when the event channel is closed.
        for (event in stage.events) {
            val current = stage.store.value
            val result = reduce(current, event)
            // The new state is stored before any effect starts, so events emitted by those effects
            // are reduced against it.
            stage.store.value = result.nextState
            // Each effect runs in its own coroutine, so list order is launch order, not completion
            // order.
            result.sideEffects.forEach { effect ->
                stage.scope.launch { EffectExecutorCoroutine(stage, effect).run() }
            }
        }
    }

    /**
     * Events a state does not handle keep that state and produce no effects.
     */
    private fun reduce(state: AppState, event: Event): FsmResult =
        when (state) {
            is AppState.Idle -> when (event) {
                Event.Activate -> FsmResult(AppState.Ready, listOf(SideEffect.ActivateSttStream))
                else -> FsmResult(AppState.Idle, emptyList())
            }

            is AppState.Ready -> when (event) {
                is Event.ChipTouched -> {
                    val items = listOf(event.item)
                    // A one-item cart, e.g. price 40.0 and quantity 2, gives a total of 80.0.
                    val total = items.sumOf { it.price * it.quantity }
                    FsmResult(
                        AppState.Input(transactionId = event.transactionId, items = items, total = total),
                        listOf(SideEffect.CreateTransactionRecord(event.transactionId, event.initiatedAt)),
                    )
                }
                is Event.ManualEntryRequested -> {
                    // Manual entry starts an empty cart at 0.0 and creates the record under the
                    // same transaction id.
                    FsmResult(
                        AppState.Input(transactionId = event.transactionId, items = emptyList(), total = 0.0),
                        listOf(
                            SideEffect.CreateTransactionRecord(event.transactionId, event.requestedAt),
                            SideEffect.OpenManualEntry(event.transactionId),
                        ),
                    )
                }
                else -> FsmResult(AppState.Ready, emptyList())
            }

            is AppState.Input -> when (event) {
                is Event.ItemAdded -> {
                    // The total is recomputed from the merged list so it always matches the items.
                    val newItems = mergeItem(state.items, event.item)
                    FsmResult(
                        state.copy(items = newItems, total = cartTotal(newItems)),
                        listOf(SideEffect.RecalculateTotal(newItems)),
                    )
                }
                is Event.ItemRemoved -> {
                    // Drops every item with that id; an unknown id leaves the cart and total
                    // unchanged.
                    val newItems = state.items.filter { it.id != event.itemId }
                    // E.g. items 30.0×1 and 20.0×3, removing the first, gives 60.0.
                    val newTotal = newItems.sumOf { it.price * it.quantity }
                    FsmResult(
                        state.copy(items = newItems, total = newTotal),
                        listOf(SideEffect.RecalculateTotal(newItems)),
                    )
                }
                // The cart moves on as it is, so an empty cart can still reach the bill.
                Event.FinishInput -> {
                    FsmResult(
                        AppState.BillReady(transactionId = state.transactionId, items = state.items, total = state.total),
                        listOf(SideEffect.StopSttStream),
                    )
                }
                is Event.RecognitionFailed -> {
                    // The cart is kept; the suggestion timeout later returns to Input.
                    FsmResult(
                        AppState.InputFail(
                            transactionId = state.transactionId,
                            items = state.items,
                            total = state.total,
                            suggestions = event.suggestions,
                        ),
                        listOf(SideEffect.ShowSuggestionChips(event.suggestions), SideEffect.ScheduleSuggestionTimeout()),
                    )
                }
                is Event.ManualEntryRequested -> {
                    // Reuses the current transaction; no new record is created.
                    FsmResult(state, listOf(SideEffect.OpenManualEntry(state.transactionId)))
                }
                else -> FsmResult(state, emptyList())
            }

            is AppState.InputFail -> when (event) {
                is Event.CorrectionApplied -> {
                    // A correction leaves the failure state with a recomputed total.
                    val newItems = mergeItem(state.items, event.item)
                    FsmResult(
                        AppState.Input(transactionId = state.transactionId, items = newItems, total = cartTotal(newItems)),
                        listOf(SideEffect.RecalculateTotal(newItems)),
                    )
                }
                // The cart is restored unchanged and the chips are hidden.
                Event.SuggestionTimeout -> {
                    FsmResult(
                        AppState.Input(transactionId = state.transactionId, items = state.items, total = state.total),
                        listOf(SideEffect.HideSuggestionChips),
                    )
                }
                else -> FsmResult(state, emptyList())
            }

            is AppState.BillReady -> when (event) {
                // Payment waits for the QR to be shown before confirmation events count.
                Event.PayByUpi -> {
                    FsmResult(
                        AppState.Payment(transactionId = state.transactionId, items = state.items, total = state.total),
                        listOf(SideEffect.SchedulePaymentTimeout()),
                    )
                }
                // Cash is confirmed immediately in manual mode.
                Event.ConfirmCash -> {
                    val id = state.transactionId
                    val total = state.total
                    val items = state.items
                    FsmResult(
                        AppState.Confirmed(id, total, ConfirmationMode.MANUAL),
                        listOf(
                            SideEffect.ConfirmTransactionRecord(id, total, ConfirmationMode.MANUAL, PaymentMethod.CASH, items),
                            SideEffect.IncrementItemFrequency(id, items.map { it.id }),
                            SideEffect.ScheduleReset(id),
                        ),
                    )
                }
                is Event.CustomerRequest -> {
                    // Recorded as udhar, with the customer details saved separately.
                    val id = state.transactionId
                    val total = state.total
                    val items = state.items
                    FsmResult(
                        AppState.Confirmed(id, total, ConfirmationMode.MANUAL),
                        listOf(
                            SideEffect.ConfirmTransactionRecord(id, total, ConfirmationMode.MANUAL, PaymentMethod.UDHAR, items),
                            SideEffect.SaveUdharRecord(id, event.name, event.phone, total, event.note),
                            SideEffect.IncrementItemFrequency(id, items.map { it.id }),
                            SideEffect.ScheduleReset(id),
                        ),
                    )
                }
                else -> FsmResult(state, emptyList())
            }

            is AppState.Payment -> when (event) {
                // No effects here; the payment timeout started on UPI keeps running.
                Event.QrDisplayed -> {
                    FsmResult(
                        AppState.PaymentPending(transactionId = state.transactionId, total = state.total, items = state.items),
                        emptyList(),
                    )
                }
                else -> FsmResult(state, emptyList())
            }

            is AppState.PaymentPending -> when (event) {
                // The pending payment timeout is cancelled before the record is confirmed.
                Event.ConfirmAuto -> {
                    FsmResult(
                        AppState.Confirmed(state.transactionId, state.total, ConfirmationMode.AUTO),
                        listOf(
                            SideEffect.CancelPaymentTimeout,
                            SideEffect.ConfirmTransactionRecord(state.transactionId, state.total, ConfirmationMode.AUTO, PaymentMethod.UPI, state.items),
                            SideEffect.IncrementItemFrequency(state.transactionId, state.items.map { it.id }),
                            SideEffect.ScheduleReset(state.transactionId),
                        ),
                    )
                }
                Event.ConfirmManual -> {
                    FsmResult(
                        AppState.Confirmed(state.transactionId, state.total, ConfirmationMode.MANUAL),
                        listOf(
                            SideEffect.CancelPaymentTimeout,
                            SideEffect.ConfirmTransactionRecord(state.transactionId, state.total, ConfirmationMode.MANUAL, PaymentMethod.UPI, state.items),
                            SideEffect.IncrementItemFrequency(state.transactionId, state.items.map { it.id }),
                            SideEffect.ScheduleReset(state.transactionId),
                        ),
                    )
                }
                // A payment timeout keeps waiting for a confirmation.
                Event.PaymentTimeout -> FsmResult(state, emptyList())
                else -> FsmResult(state, emptyList())
            }

            is AppState.Confirmed -> when (event) {
                is Event.ResetElapsed -> {
                    // Only the transaction id is carried forward for syncing.
                    FsmResult(AppState.SyncPending(state.transactionId), listOf(SideEffect.ScheduleSync(state.transactionId)))
                }
                else -> FsmResult(state, emptyList())
            }

            is AppState.Paused -> when (event) {
                // Resuming from pause behaves like activation from Idle.
                Event.Activate -> FsmResult(AppState.Ready, listOf(SideEffect.ActivateSttStream))
                else -> FsmResult(AppState.Paused, emptyList())
            }

            is AppState.SyncPending -> when (event) {
                // Success and failure both return to Ready; nothing here retries.
                Event.SyncSuccess -> FsmResult(AppState.Ready, emptyList())
                Event.SyncFailed -> FsmResult(AppState.Ready, emptyList())
                else -> FsmResult(state, emptyList())
            }
        }
}
