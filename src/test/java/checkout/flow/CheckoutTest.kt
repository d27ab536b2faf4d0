/*
 * Drives the checkout state machine two ways. The first goes through the running app, sending
 * events to TestApp and polling the Room database for what the side effects wrote. The second
 * calls a handler-less TransactionOrchestrator directly and checks each reducer rule on
 * state.value alone. Chai costs 20 and bread 40.
 */
package checkout.flow

import app.checkout.AppState
import app.checkout.BillReady
import app.checkout.ChipTouched
import app.checkout.Confirmed
import app.checkout.CorrectionApplied
import app.checkout.CustomerRequest
import app.checkout.Event
import app.checkout.Idle
import app.checkout.Input
import app.checkout.InputFail
import app.checkout.ItemAdded
import app.checkout.ItemRemoved
import app.checkout.SignalEvent
import app.checkout.Payment
import app.checkout.PaymentPending
import app.checkout.Ready
import app.checkout.RecognitionFailed
import app.checkout.ResetElapsed
import app.checkout.SyncPending
import checkout.CorrectionDismissed
import checkout.SessionRequested
import clock.SystemClock
import com.mitefen.app.DatabaseInitializer
import com.mitefen.app.TestApp
import com.mitefen.app.TestApp.await
import com.mitefen.app.TestApp.awaitState
import com.mitefen.app.TestApp.send
import com.mitefen.domain.model.CartItem
import com.mitefen.domain.model.ConfirmationMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import orchestrator.SideEffectRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private val chai = CartItem("chai", "Chai", 20.0, 1)
    private val bread = CartItem("bread", "Bread", 40.0, 1)
    private val db get() = TestApp.database

    /**
     * Runs before every test so catalogue rows such as chai exist for the sales below.
     */
    @Before
    fun seedCatalogue() = runBlocking {
        (TestApp.component.databaseInitializerProvider.get() as DatabaseInitializer).seedIfEmpty()
    }

    /**
     * Activates and waits for Ready. It then starts the cart by touching the first item's chip
     * with id t1 at time 1000 and adds the rest as ItemAdded events, so every cart it builds has
     * the id t1.
     */
    private fun startCart(vararg items: CartItem): String {
        send(SignalEvent.Activate)
        awaitState<Ready>()
        send(ChipTouched(items.first(), "t1", 1_000L))
        items.drop(1).forEach { send(ItemAdded(it)) }
        // The pending row that the sale's confirmation completes.
        await { runBlocking { db.transactionDao().getById("t1") } }
        return "t1"
    }

    @Test
    fun chipSaleByUpiIsStoredThenResetAndQueuedForSync() = runBlocking {
        // The two chai merge into one line of quantity 2, so the bill is 2 × 20 + 40 = 80.
        val id = startCart(chai, chai, bread)
        send(SignalEvent.FinishInput)
        assertEquals(80.0, awaitState<BillReady>().total, 0.0)
        send(SignalEvent.PayByUpi)
        awaitState<Payment>()
        send(SignalEvent.QrDisplayed)
        awaitState<PaymentPending>()
        send(SignalEvent.ConfirmManual)
        assertEquals(ConfirmationMode.MANUAL, awaitState<Confirmed>().confirmationMode)

        // The takeIf keeps await polling until the side effects have turned the pending row into a
        // confirmed one.
        val sale = await { runBlocking { db.transactionDao().getById(id)?.takeIf { it.status == "confirmed" } } }
        assertEquals("upi", sale.paymentMethod)
        assertEquals(80.0, sale.total, 0.0)
        val lines = db.transactionDao().getItemsForTransaction(id).associate { it.itemName to it.quantity }
        assertEquals(mapOf("Chai" to 2, "Bread" to 1), lines)
        // Chai was sold as one line of two units; the poll waits for its frequency to read 1.
        await { runBlocking { db.itemDao().getById("chai")?.takeIf { it.frequency == 1 } } }

        // After the reset delay the sale waits for sync, queued under its id.
        assertEquals(id, awaitState<SyncPending>(5_000).transactionId)
        // ifEmpty { null } makes an empty queue count as not ready, so await keeps polling until
        // the entry appears.
        assertEquals(listOf(id), await { runBlocking { db.syncQueueDao().getPending().map { it.entityId }.ifEmpty { null } } })
    }

    @Test
    fun udharSaleConfirmsAndRecordsTheCredit() = runBlocking {
        val id = startCart(bread)
        send(SignalEvent.FinishInput)
        awaitState<BillReady>()
        // From BillReady a customer request skips Payment and goes straight to Confirmed.
        send(CustomerRequest("Mohan", "9876543210", "kal dega"))
        awaitState<Confirmed>()

        val credit = await { runBlocking { db.udharDao().observePending().first().takeIf { it.isNotEmpty() } } }
        // The credit amount equals the bill: bread's single line at 40.
        assertEquals(listOf("Mohan" to 40.0), credit.map { it.customerName to it.amount })
        assertEquals(id, credit.single().transactionId)
        val sale = await { runBlocking { db.transactionDao().getById(id)?.takeIf { it.status == "confirmed" } } }
        assertEquals("udhar", sale.paymentMethod)
    }

    /** The reducer alone: an orchestrator whose registry has no handlers, so effects do nothing. */
    @Test
    fun reducerRulesStateByState() {
        // Unconfined starts any coroutine launched in this scope on the calling thread, so
        // state.value is read right after handle returns without waiting on another thread.
        val orchestrator = TransactionOrchestrator(SystemClock, SideEffectRegistry(emptyMap()), CoroutineScope(Dispatchers.Unconfined))
        fun after(event: Event): AppState {
            runBlocking { orchestrator.eventHandler.handle(event) }
            return orchestrator.state.value
        }
        // Idle waits for activation; Ready starts a cart from a chip or from speech.
        assertSame(Idle.INSTANCE, after(ChipTouched(chai, "x", 0)))
        // assertSame checks identity, so the reducer returns the single Idle and Ready objects
        // rather than copies.
        assertSame(Ready.INSTANCE, after(SignalEvent.Activate))
        val input = after(SessionRequested("s1", 0)) as Input
        assertEquals("s1" to emptyList<CartItem>(), input.transactionId to input.items)

        // Input merges a repeated item, drops a removed line, and keeps the cart for more speech.
        after(ItemAdded(chai))
        // Chai at 1 and chai at 2 merge to 3, and bread adds a line at 1: 3 × 20 + 40 = 100.
        after(ItemAdded(chai.copy(quantity = 2)))
        var cart = after(ItemAdded(bread)) as Input
        assertEquals(listOf(3, 1), cart.items.map { it.quantity })
        assertEquals(100.0, cart.total, 0.0)
        cart = after(ItemRemoved("bread")) as Input
        // Removing by item id drops the whole bread line, leaving 3 × 20 = 60.
        assertEquals(60.0, cart.total, 0.0)
        // A new session request in Input returns the same object, so the id s2 is ignored and the
        // cart keeps s1.
        assertSame(cart, after(SessionRequested("s2", 0)))

        // A failed recognition keeps the cart beside the suggestions; a pick or a dismissal returns to it.
        val failed = after(RecognitionFailed(listOf(bread))) as InputFail
        assertEquals(cart.items to listOf(bread), failed.items to failed.suggestions)
        // Picking the suggestion adds bread back: 60 + 40 = 100.
        assertEquals(100.0, (after(CorrectionApplied(bread)) as Input).total, 0.0)
        after(RecognitionFailed(listOf(bread)))
        // Dismissing returns the cart as it stood before the failure, still 100.
        assertEquals(100.0, (after(CorrectionDismissed) as Input).total, 0.0)

        // The bill waits for the QR before a confirmation counts, and a timeout keeps it waiting.
        assertTrue(after(SignalEvent.FinishInput) is BillReady)
        // Manual confirmation is ignored on the bill, and again on Payment until QrDisplayed
        // arrives.
        assertTrue(after(SignalEvent.ConfirmManual) is BillReady)
        assertTrue(after(SignalEvent.PayByUpi) is Payment)
        assertTrue(after(SignalEvent.ConfirmManual) is Payment)
        assertTrue(after(SignalEvent.QrDisplayed) is PaymentPending)
        assertTrue(after(SignalEvent.PaymentTimeout) is PaymentPending)
        val confirmed = after(SignalEvent.ConfirmAuto) as Confirmed
        assertEquals("s1" to ConfirmationMode.AUTO, confirmed.transactionId to confirmed.confirmationMode)

        // After the reset the sale waits for sync, and either outcome returns to Ready.
        assertTrue(after(SignalEvent.SyncSuccess) is Confirmed)
        assertEquals("s1", (after(ResetElapsed) as SyncPending).transactionId)
        assertSame(Ready.INSTANCE, after(SignalEvent.SyncFailed))
    }
}
