/*
 * Runs the checkout state machine as one loop that takes events from the orchestrator's channel,
 * computes the next state and side effects with a pure reduce, writes the state to the store and
 * launches each effect in its own coroutine. Effect handlers send new events back through
 * EventDispatchCoroutine into the same channel, so state changes happen one event at a time. The
 * usual path is Idle, Ready, Input (possibly via InputFail), BillReady, then Payment and
 * PaymentPending, Confirmed, SyncPending and back to Ready. An event a state does not handle
 * leaves that state unchanged and produces no effects.
 */
package checkout.flow

import app.cart.cartTotal
import app.cart.mergeItem
import app.checkout.ActivateSttStream
import app.checkout.AppState
import app.checkout.BillReady
import app.checkout.ChipTouched
import app.checkout.ConfirmTransactionRecord
import app.checkout.Confirmed
import app.checkout.CorrectionApplied
import app.checkout.CreateTransactionRecord
import app.checkout.CustomerRequest
import app.checkout.Event
import app.checkout.FsmResult
import app.checkout.Idle
import app.checkout.IncrementItemFrequency
import app.checkout.Input
import app.checkout.InputFail
import app.checkout.ItemAdded
import app.checkout.ItemRemoved
import app.checkout.ManualEntryRequested
import app.checkout.NoOpEffect
import app.checkout.SignalEvent
import app.checkout.OpenManualEntry
import app.checkout.Paused
import app.checkout.Payment
import app.checkout.PaymentPending
import app.checkout.Ready
import app.checkout.RecalculateTotal
import app.checkout.RecognitionFailed
import app.checkout.ResetElapsed
import app.checkout.SaveUdharRecord
import app.checkout.ScheduleReset
import app.checkout.SchedulePaymentTimeout
import app.checkout.ScheduleSuggestionTimeout
import app.checkout.ScheduleSync
import app.checkout.ShowSuggestionChips
import app.checkout.StopSttStream
import app.checkout.SyncPending
import checkout.CorrectionDismissed
import checkout.SessionRequested
import com.mitefen.domain.model.CartItem
import com.mitefen.domain.model.ConfirmationMode
import com.mitefen.domain.model.PaymentMethod
import kotlinx.coroutines.launch

class EventReducerCoroutine(private val orchestrator: TransactionOrchestrator) {
    /**
     * The loop reads the current state, reduces and stores the result before it takes the next
     * event, so no two reductions interleave here. It ends only when the channel is closed.
     */
    suspend fun run() {
        for (event in orchestrator.events) {
            val current = orchestrator.store.value
            val result = reduce(current, event)
            orchestrator.store.value = result.nextState
            // Each effect runs in its own coroutine on the orchestrator scope, so effects from one
            // result may run in any order. The loop does not wait for them before it reduces the
            // next event.
            result.sideEffects.forEach { effect ->
                orchestrator.scope.launch { EffectExecutorCoroutine(orchestrator, effect).run() }
            }
        }
    }

    /**
     * The outer when picks the current state and the inner when picks the event. Every branch
     * returns a full FsmResult, and the final else keeps any state not listed here as it is.
     */
    private fun reduce(state: AppState, event: Event): FsmResult =
        when (state) {
            is Idle -> when (event) {
                // Idle ignores every event except Activate.
                SignalEvent.Activate -> FsmResult(Ready.INSTANCE, emptyList())
                else -> FsmResult(Idle.INSTANCE, emptyList())
            }

            is Ready -> when (event) {
                is ChipTouched -> {
                    val items = listOf(event.item)
                    // The first tapped chip starts the cart. For example, price 20.0 and quantity
                    // 3 give a starting total of 60.0.
                    val total = items.sumOf { it.price * it.quantity }
                    FsmResult(
                        Input(total, event.transactionId, items),
                        listOf(CreateTransactionRecord(event.transactionId, event.initiatedAt)),
                    )
                }
                is ManualEntryRequested -> {
                    // Manual entry starts an empty cart at 0.0 and, besides creating the record,
                    // opens the entry screen for the new transaction id.
                    FsmResult(
                        Input(0.0, event.transactionId, emptyList<CartItem>()),
                        listOf(
                            CreateTransactionRecord(event.transactionId, event.requestedAt),
                            OpenManualEntry(event.transactionId),
                        ),
                    )
                }
                // Speaking starts an empty cart in the same way and listens for its items.
                is SessionRequested -> FsmResult(
                    Input(0.0, event.transactionId, emptyList<CartItem>()),
                    listOf(
                        CreateTransactionRecord(event.transactionId, event.timestamp),
                        ActivateSttStream(event.transactionId),
                    ),
                )
                else -> FsmResult(Ready.INSTANCE, emptyList())
            }

            is Input -> when (event) {
                is ItemAdded -> {
                    // The new state and the RecalculateTotal effect each get their own ArrayList
                    // copy of the merged list, so they do not share one list instance.
                    val newItems = mergeItem(state.items, event.item)
                    FsmResult(
                        Input.withItems(state, ArrayList(newItems), cartTotal(newItems)),
                        listOf(RecalculateTotal(ArrayList(newItems))),
                    )
                }
                is ItemRemoved -> {
                    // Every item with the removed id is dropped. If no id matches, the cart stays
                    // the same but RecalculateTotal is still emitted. For example, items 10.0×2
                    // and 5.0×1 with the second removed give 20.0.
                    val newItems = state.items.filter { it.id != event.itemId }
                    val newTotal = newItems.sumOf { it.price * it.quantity }
                    FsmResult(
                        Input.withItems(state, ArrayList(newItems), newTotal),
                        listOf(RecalculateTotal(ArrayList(newItems))),
                    )
                }
                // The bill keeps the current total and items. StopSttStream ends listening even if
                // no stream was started.
                SignalEvent.FinishInput -> {
                    FsmResult(
                        BillReady(state.total, state.transactionId, state.items),
                        listOf(StopSttStream.INSTANCE),
                    )
                }
                is RecognitionFailed -> {
                    // The cart and total move into InputFail with the suggestions. A suggestion
                    // timeout is scheduled so that the suggestions do not stay open forever.
                    FsmResult(
                        InputFail(
                            state.transactionId,
                            state.items,
                            state.total,
                            event.suggestions,
                        ),
                        listOf(ShowSuggestionChips(event.suggestions), ScheduleSuggestionTimeout()),
                    )
                }
                is ManualEntryRequested -> {
                    // The cart stays in Input. Only the manual entry screen is opened again for
                    // the same transaction.
                    FsmResult(state, listOf(OpenManualEntry(state.transactionId)))
                }
                // Speaking more listens again for the same cart.
                is SessionRequested -> FsmResult(state, listOf(ActivateSttStream(state.transactionId)))
                else -> FsmResult(state, emptyList())
            }

            is InputFail -> when (event) {
                is CorrectionApplied -> {
                    // The corrected item is merged into the kept cart and the total is recomputed
                    // from the merged list before input resumes.
                    val newItems = mergeItem(state.items, event.item)
                    FsmResult(
                        Input(cartTotal(newItems), state.transactionId, newItems),
                        listOf(RecalculateTotal(ArrayList(newItems))),
                    )
                }
                // The cart is restored unchanged and the chips are hidden, also when the user sets
                // the suggestions aside.
                SignalEvent.SuggestionTimeout, CorrectionDismissed -> {
                    FsmResult(
                        Input(state.total, state.transactionId, state.items),
                        listOf(NoOpEffect.HideSuggestionChips),
                    )
                }
                else -> FsmResult(state, emptyList())
            }

            is BillReady -> when (event) {
                // Choosing UPI moves to Payment and starts a payment timeout. The QR code is not
                // yet known to be shown.
                SignalEvent.PayByUpi -> {
                    FsmResult(
                        Payment(state.total, state.transactionId, state.items),
                        listOf(SchedulePaymentTimeout()),
                    )
                }
                SignalEvent.ConfirmCash -> {
                    // A cash sale is confirmed right away. The record, the frequency update and
                    // the reset timer all use the same id, total and items taken from BillReady.
                    val id = state.transactionId
                    val total = state.total
                    val items = state.items
                    FsmResult(
                        Confirmed(id, total, ConfirmationMode.MANUAL),
                        listOf(
                            ConfirmTransactionRecord(id, total, ConfirmationMode.MANUAL, PaymentMethod.CASH, items),
                            IncrementItemFrequency(id, ArrayList(items.map { it.id })),
                            ScheduleReset(id),
                        ),
                    )
                }
                is CustomerRequest -> {
                    // A credit (udhar) sale is confirmed like cash but with method UDHAR. It also
                    // stores the customer's name, phone and note with the bill total.
                    val id = state.transactionId
                    val total = state.total
                    val items = state.items
                    FsmResult(
                        Confirmed(id, total, ConfirmationMode.MANUAL),
                        listOf(
                            ConfirmTransactionRecord(id, total, ConfirmationMode.MANUAL, PaymentMethod.UDHAR, items),
                            SaveUdharRecord(id, event.name, event.phone, total, event.note),
                            IncrementItemFrequency(id, ArrayList(items.map { it.id })),
                            ScheduleReset(id),
                        ),
                    )
                }
                else -> FsmResult(state, emptyList())
            }

            is Payment -> when (event) {
                // Waiting for payment starts only once the QR is reported as shown.
                SignalEvent.QrDisplayed -> {
                    FsmResult(
                        PaymentPending(state.transactionId, state.total, state.items),
                        emptyList(),
                    )
                }
                else -> FsmResult(state, emptyList())
            }

            is PaymentPending -> when (event) {
                // Automatic confirmation records a UPI payment with mode AUTO.
                // CancelPaymentTimeout is listed first, but the effects run concurrently, so the
                // list order does not promise it runs first.
                SignalEvent.ConfirmAuto -> {
                    FsmResult(
                        Confirmed(state.transactionId, state.total, ConfirmationMode.AUTO),
                        listOf(
                            NoOpEffect.CancelPaymentTimeout,
                            ConfirmTransactionRecord(state.transactionId, state.total, ConfirmationMode.AUTO, PaymentMethod.UPI, state.items),
                            IncrementItemFrequency(state.transactionId, ArrayList(state.items.map { it.id })),
                            ScheduleReset(state.transactionId),
                        ),
                    )
                }
                // This matches the automatic path, but the payment is recorded with mode MANUAL.
                SignalEvent.ConfirmManual -> {
                    FsmResult(
                        Confirmed(state.transactionId, state.total, ConfirmationMode.MANUAL),
                        listOf(
                            NoOpEffect.CancelPaymentTimeout,
                            ConfirmTransactionRecord(state.transactionId, state.total, ConfirmationMode.MANUAL, PaymentMethod.UPI, state.items),
                            IncrementItemFrequency(state.transactionId, ArrayList(state.items.map { it.id })),
                            ScheduleReset(state.transactionId),
                        ),
                    )
                }
                // A payment timeout keeps waiting for a confirmation.
                SignalEvent.PaymentTimeout -> FsmResult(state, emptyList())
                else -> FsmResult(state, emptyList())
            }

            is Confirmed -> when (event) {
                is ResetElapsed -> {
                    // After the reset delay the transaction waits for sync, and the sync is
                    // scheduled for the same id.
                    FsmResult(SyncPending(state.transactionId), listOf(ScheduleSync(state.transactionId)))
                }
                else -> FsmResult(state, emptyList())
            }

            is Paused -> when (event) {
                // Paused, like Idle, resumes only on Activate.
                SignalEvent.Activate -> FsmResult(Ready.INSTANCE, emptyList())
                else -> FsmResult(Paused.INSTANCE, emptyList())
            }

            is SyncPending -> when (event) {
                // Success and failure both return to Ready without effects, so a failed sync is
                // not retried from here.
                SignalEvent.SyncSuccess -> FsmResult(Ready.INSTANCE, emptyList())
                SignalEvent.SyncFailed -> FsmResult(Ready.INSTANCE, emptyList())
                else -> FsmResult(state, emptyList())
            }

            else -> FsmResult(state, emptyList())
        }
}
