/*
 * Tests of the repositories provided by the app's singleton component, each running over the app's
 * real database and checking what its public calls store and return. Repositories are fetched
 * through getters on every use, so each test works with its own application's component. Some
 * tests read back through TestApp.database's DAOs to check the rows a repository call wrote. The
 * last test builds a day of sales and checks the figures computeDailySnapshot derives from them.
 */
package com.mitefen.data.repository

import app.injection.AppStartState
import app.voice.events.NoMatchTriggered
import app.voice.events.VoiceCorrection
import com.mitefen.app.TestApp
import com.mitefen.domain.model.CartItem
import com.mitefen.domain.model.ConfirmationMode
import com.mitefen.domain.model.PaymentMethod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.ItemRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.DailySnapshotRepository
import repository.ItemRepository
import repository.MerchantRepository
import repository.TransactionRepository
import repository.UdharRepository
import repository.VoiceAliasRepository
import java.util.Calendar

/** Each repository as SwitchingProvider builds it, over the app's database. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    /**
     * Getters rather than stored values, so every use reads the component of the current test's
     * application.
     */
    private val c get() = TestApp.component
    private val items get() = c.itemRepositoryProvider.get() as ItemRepository
    private val transactions get() = c.transactionRepositoryProvider.get() as TransactionRepository
    private val udhar get() = c.udharRepositoryProvider.get() as UdharRepository

    @Test
    fun itemsArePricedArchivedAndRankedByFrequency() = runBlocking {
        items.saveItem(ItemRecord("tea", "Tea", 10.0, "cup", null))
        items.saveItem(ItemRecord("dal", "Dal", 90.0, "kg", null))
        items.incrementFrequency("dal")
        items.updatePrice("tea", 12.5)
        // Dal, with frequency 1, ranks ahead of Tea, with 0; Tea shows its new price of 12.5.
        assertEquals(listOf("Dal" to 90.0, "Tea" to 12.5), items.observeActiveItems().first().map { it.name to it.price })
        assertEquals(12.5, items.findItemById("tea")!!.price, 0.0)
        // Saving the item again keeps when its price last changed.
        val repriced = items.findItemById("tea")!!
        // Saving the copy passes in the lastPriceUpdatedAt that was read back, and a name change
        // alone must not alter it.
        items.saveItem(repriced.copy(name = "Masala Tea"))
        assertEquals(repriced.lastPriceUpdatedAt!!, items.findItemById("tea")!!.lastPriceUpdatedAt)
        items.deactivateItem("dal")
        assertEquals(listOf("tea"), items.observeActiveItems().first().map { it.id })
    }

    @Test
    fun theStrongerAliasOfASpokenWordWins() = runBlocking {
        items.saveItem(ItemRecord("a", "Atta", 50.0, "kg", null))
        items.saveItem(ItemRecord("m", "Maida", 40.0, "kg", null))
        val aliases = c.voiceAliasRepositoryProvider.get() as VoiceAliasRepository
        aliases.insertAlias("aata", "m", 2)
        aliases.insertAlias("aata", "a", 3)
        // Both aliases map "aata" to different items; Atta's weight of 3 beats Maida's 2.
        assertEquals("a", aliases.findActiveAlias("aata")?.itemId)
        // The lookup is case-sensitive, so "Aata" finds nothing.
        assertNull(aliases.findActiveAlias("Aata"))
        // count is only on the Room implementation, hence the cast; both aliases are stored.
        assertEquals(2, (aliases as RoomVoiceAliasRepository).count())
    }

    @Test
    fun merchantIsCreatedOnceAndUpdated() = runBlocking {
        val merchants = c.merchantRepositoryProvider.get() as MerchantRepository
        // On an empty database the start state is SECOND; once a merchant exists it is THIRD.
        assertEquals(AppStartState.SECOND, merchants.initialAppState())
        // With no merchant yet, this update writes nothing.
        merchants.updateMerchant("Lost", "lost@upi")
        assertNull(merchants.getMerchant())
        merchants.createIfAbsent("m1", "hi")
        // A merchant already exists, so m2 and "en" are ignored and m1 with "hi" remains.
        merchants.createIfAbsent("m2", "en")
        assertEquals(AppStartState.THIRD, merchants.initialAppState())
        // The name is trimmed, the blank UPI id is stored as null, and isFirstTransactionDone ends
        // up true.
        merchants.updateMerchant(" Apna Store ", " ")
        val merchant = merchants.getMerchant()!!
        assertEquals(listOf("m1", "hi", "Apna Store", null, true),
            listOf(merchant.id, merchant.language, merchant.name, merchant.upiVpa, merchant.isFirstTransactionDone))
    }

    @Test
    fun aSaleIsCreatedPendingThenConfirmedWithItsLines() = runBlocking {
        transactions.createPendingTransaction("t1", 1_000L)
        transactions.recordTransaction("t1", 50.0, ConfirmationMode.AUTO, PaymentMethod.CASH, 4_500L,
            listOf(CartItem("chai", "Chai", 20.0, 2), CartItem("bun", "Bun", 10.0, 1)))
        val dao = TestApp.database.transactionDao()
        val sale = dao.getById("t1")!!
        // durationMs is the confirm time minus the start, 4,500 − 1,000 = 3,500.
        assertEquals(listOf("confirmed", "cash", "auto", 3_500L), listOf(sale.status, sale.paymentMethod, sale.confirmationMode, sale.durationMs))
        // Line ids are "<sale>_<item>", and totals are price × quantity, so Chai's is 20 × 2 = 40;
        // the list is sorted so that row order does not matter.
        assertEquals(listOf("t1_chai" to 40.0, "t1_bun" to 10.0), dao.getItemsForTransaction("t1").map { it.id to it.lineTotal }.sortedByDescending { it.second })
        // An unknown sale writes nothing.
        transactions.recordTransaction("nope", 1.0, ConfirmationMode.AUTO, PaymentMethod.UPI, 1L, emptyList())
        assertNull(dao.getById("nope"))
    }

    @Test
    fun creditIsRecordedAndListedUntilSettled() = runBlocking {
        udhar.recordUdhar("u1", "t1", "Mohan", "9876543210", 120.0, null, 1_000L, null)
        udhar.recordUdhar("u2", "t2", "Sita", "9876500000", 80.0, "kal", 2_000L, null)
        // Pending credits come newest first: Sita (at 2,000) before Mohan (at 1,000).
        assertEquals(listOf("Sita", "Mohan"), udhar.observePending().first().map { it.customerName })
        (udhar as RoomUdharRepository).udharDao.markSettled("u2", 3_000L)
        assertEquals(listOf("u1"), udhar.observePending().first().map { it.id })
    }

    @Test
    fun behaviourEventsAreStoredOneRowEach() = runBlocking {
        val events = c.behaviorEventRepositoryProvider.get() as app.voice.events.BehaviorEventRepository
        events.recordEvent(NoMatchTriggered(6, 10L, "s1", "pizza"))
        events.recordEvent(VoiceCorrection(20L, "s1", "ACCEPTED", "Chai"))
        val rows = TestApp.database.behaviorEventDao().queryBySession("s1")
        // A no-match event keeps its transcript; a correction has none but stores its action.
        assertEquals(listOf("NoMatchTriggered" to "pizza", "VoiceCorrection" to null), rows.map { it.eventType to it.transcript })
        assertEquals("ACCEPTED", rows[1].correctionAction)
        assertEquals(1, TestApp.database.behaviorEventDao().noMatchCount())
    }

    @Test
    fun dailySnapshotAddsUpTodayAgainstYesterday() = runBlocking {
        // 10:00 today, so sales a minute or two later stay in the same hour and on the same day;
        // yesterday is exactly 24 hours earlier.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }.timeInMillis
        val yesterday = today - 24 * 3_600_000L
        // Each sale is created pending and recorded one second later with a single Chai line at
        // its full total.
        fun sale(id: String, at: Long, total: Double, method: PaymentMethod) = runBlocking {
            transactions.createPendingTransaction(id, at)
            transactions.recordTransaction(id, total, ConfirmationMode.MANUAL, method, at + 1_000,
                listOf(CartItem("chai", "Chai", total, 1)))
        }
        sale("a", today, 100.0, PaymentMethod.UPI)
        sale("b", today + 60_000, 50.0, PaymentMethod.CASH)
        // A credit sale counts toward today's sales, and the udhar record is written separately.
        sale("c", today + 120_000, 30.0, PaymentMethod.UDHAR)
        udhar.recordUdhar("u", "c", "Mohan", "9876543210", 30.0, null, today + 120_000, null)
        sale("y", yesterday, 90.0, PaymentMethod.UPI)
        // Left pending, so it counts as initiated but not as confirmed.
        transactions.createPendingTransaction("abandoned", today)

        val s = (c.dailySnapshotRepositoryProvider.get() as DailySnapshotRepository).computeDailySnapshot()
        // Today is 100 + 50 + 30 = 180, with UPI 100 and cash 50; yesterday is 90.
        assertEquals(listOf(180.0, 100.0, 50.0, 90.0), listOf(s.todaySales, s.todayUpiSales, s.todayCashSales, s.yesterdaySales))
        assertEquals(listOf(3, 2), listOf(s.todayTransactionCount, s.daysWithData))
        assertEquals(listOf(30.0, 30.0), listOf(s.todayUdharAmount, s.totalOutstandingUdhar))
        // Today's three sales each sell one Chai; yesterday's sale is not counted.
        assertEquals("Chai" to 3, s.topSellingItem to s.topSellingItemQuantity)
        assertEquals(10, s.peakHour)
        // 3 confirmed out of 4 initiated today = 0.75.
        assertEquals(0.75, s.conversionRate, 0.0)
        // 2.0 matches today's 180 against yesterday's 90.
        assertEquals(2.0, s.vsAverage!!, 0.0)
    }
}
