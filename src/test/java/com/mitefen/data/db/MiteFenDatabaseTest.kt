/*
 * Room tests of MiteFenDatabase's DAOs against a real SQLite file under Robolectric. The database
 * is built lazily with migrations 1 to 6 registered, so a test can first plant an old-version
 * file, and after each test the database is closed and its file deleted. Each test writes rows
 * through one DAO and asserts what that DAO's queries return. The assertions pin down ordering,
 * filtering by status or activity, day-window aggregates and rollback inside a caller's
 * transaction. Timestamps are small numbers or hour offsets, chosen so that orderings and window
 * edges are easy to trace.
 */
package com.mitefen.data.db

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.withTransaction
import androidx.test.core.app.ApplicationProvider
import com.mitefen.data.db.entity.BehaviorEventEntity
import com.mitefen.data.db.entity.DailySummaryCacheEntity
import com.mitefen.data.db.entity.ItemEntity
import com.mitefen.data.db.entity.MerchantEntity
import com.mitefen.data.db.entity.SyncQueueEntity
import com.mitefen.data.db.entity.TransactionEntity
import com.mitefen.data.db.entity.TransactionItemEntity
import com.mitefen.data.db.entity.UdharEntity
import com.mitefen.data.db.entity.VoiceAliasEntity
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import migrations.DatabaseMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application: these tests need only the database, not the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiteFenDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    // Opened as SwitchingProvider (case 1) opens the app's database.
    private val db: MiteFenDatabase by lazy {
        // Lazy so the file is not opened until first use, letting the migration test write a
        // version-1 file beforehand; the name must match the one deleted in close.
        Room.databaseBuilder(context, MiteFenDatabase::class.java, "kirana_mitra.db")
            .addMigrations(
                DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4,
                DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6
            )
            .build()
    }

    @After
    fun close() {
        // The database is closed before its file is deleted, so every test starts with no file on
        // disk.
        db.close()
        context.deleteDatabase("kirana_mitra.db")
    }

    /**
     * Fixes updatedAt at 1 and syncedAt at null; every other field keeps its default.
     */
    private fun item(id: String, name: String, price: Double) =
        ItemEntity(id = id, name = name, price = price, updatedAt = 1L, syncedAt = null)

    @Test
    fun olderDatabaseIsMigratedToTheFullSchema() = runBlocking {
        // Raw SQLite creates the version-1 items table with one row, sets the file's version to 1
        // and closes it before Room opens the file.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("kirana_mitra.db"), null).apply {
            execSQL("CREATE TABLE items (id TEXT NOT NULL, name TEXT NOT NULL, price REAL NOT NULL, frequency INTEGER NOT NULL, is_active INTEGER NOT NULL, source TEXT NOT NULL, updated_at INTEGER NOT NULL, synced_at INTEGER, last_price_updated_at INTEGER, PRIMARY KEY(id))")
            execSQL("INSERT INTO items VALUES ('i1', 'Chawal', 60.0, 0, 1, 'user', 1, NULL, NULL)")
            version = 1
            close()
        }
        // This first DAO call opens the database and runs the migrations in turn; the old row must
        // survive them.
        assertEquals("Chawal", db.itemDao().getById("i1")?.name)
        db.merchantDao().upsert(MerchantEntity(id = "local", upiVpa = "shop@upi", name = null, createdAt = 5, syncedAt = null))
        assertEquals("shop@upi", db.merchantDao().get()?.upiVpa)
        // A version of 6 shows that every migration up to MIGRATION_5_6 ran.
        assertEquals(6, db.openHelper.readableDatabase.version)
    }

    @Test
    fun merchantIsStoredReadAndMarkedSynced() = runBlocking {
        val dao = db.merchantDao()
        // An empty merchant table yields null.
        assertNull(dao.get())
        dao.upsert(MerchantEntity(id = "local", upiVpa = "shop@upi", name = "Sharma Store", language = "en",
            createdAt = 5, syncedAt = null, isFirstTransactionDone = true))
        dao.markSynced("local", 99)
        // Every value passed to upsert is kept, only syncedAt changes to 99, and the field not
        // passed to the constructor is expected to be 0.
        assertEquals(MerchantEntity("local", "shop@upi", "Sharma Store", "en", 0, 5, 99, true), dao.get())
    }

    @Test
    fun itemsArePricedArchivedAndRankedByFrequency() = runBlocking {
        val dao = db.itemDao()
        dao.upsert(item("i1", "Chawal", 60.0))
        dao.upsert(item("i2", "Doodh", 30.0))
        dao.upsert(item("i3", "Cheeni", 45.0))
        dao.incrementFrequency("i2", 10)
        dao.incrementFrequency("i2", 11)
        // Frequencies end as i2 2, i3 1 and i1 0, and each call also records its time.
        dao.incrementFrequency("i3", 12)
        dao.updatePrice("i1", 65.0, 20)
        dao.archive("i3", 30)
        // The catalogue flow emits again when the items table changes.
        val seen = Channel<List<String>>(Channel.UNLIMITED)
        // The collector runs on IO and sends into an unlimited channel, so sending never suspends
        // while the test reads.
        val watcher = launch(Dispatchers.IO) { dao.observeActiveItems().collect { seen.send(it.map(ItemEntity::id)) } }
        // i3 is archived and left out; i2, with frequency 2, comes before i1, with 0.
        assertEquals(listOf("i2", "i1"), seen.receive())
        dao.upsert(item("i4", "Atta", 40.0).copy(frequency = 1))
        // The new i4, with frequency 1, slots between i2 and i1; withTimeout bounds the wait for
        // the re-emission.
        assertEquals(listOf("i2", "i4", "i1"), withTimeout(5_000) { seen.receive() })
        // The collector is a child of runBlocking, so it must be cancelled or the test would never
        // finish.
        watcher.cancel()
        val rice = dao.getById("i1")!!
        assertEquals(65.0, rice.price, 0.0)
        assertEquals(20L, rice.lastPriceUpdatedAt)
        // updatePrice sets both lastPriceUpdatedAt and updatedAt to the given time, 20.
        assertEquals(20L, rice.updatedAt)
        assertEquals(2, dao.getById("i2")!!.frequency)
        // isActive is stored as an integer, and archiving sets it to 0.
        assertEquals(0, dao.getById("i3")!!.isActive)
    }

    @Test
    fun confirmedSaleWithItemsGivesTheDaysFigures() = runBlocking {
        val dao = db.transactionDao()
        // A fixed local midnight, so every hour offset below lands at a known clock hour.
        val day = Calendar.getInstance().apply { set(2026, 0, 5, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val hour = 3_600_000L
        // Sales start unconfirmed with a total of 0; confirmWithItems fills in their figures
        // later.
        fun sale(id: String, at: Long) = TransactionEntity(id = id, total = 0.0, paymentMethod = null,
            confirmationMode = null, initiatedAt = at, confirmedAt = null, durationMs = null, syncedAt = null)
        // Line ids are "<tx>_<name>", and lineTotal is price × quantity, for example 2 × 60.0 =
        // 120.0.
        fun line(tx: String, name: String, qty: Int, price: Double) = TransactionItemEntity(
            id = "${tx}_$name", transactionId = tx, itemId = name, itemName = name, itemPrice = price,
            quantity = qty, lineTotal = price * qty)
        dao.insertTransaction(sale("t1", day + 9 * hour))
        dao.insertTransaction(sale("t2", day + 9 * hour + 60_000))
        dao.insertTransaction(sale("t3", day + 18 * hour))
        dao.insertTransaction(sale("t4", day + 20 * hour))
        // t5 starts exactly at the next midnight, which is the end of the day window used below.
        dao.insertTransaction(sale("t5", day + 24 * hour))
        dao.confirmWithItems("t1", "confirmed", 120.0, "upi", "manual", day + 9 * hour + 5, 5,
            listOf(line("t1", "Chawal", 2, 60.0)))
        dao.confirmWithItems("t2", "confirmed", 30.0, "cash", "auto", day + 9 * hour + 60_005, 5,
            listOf(line("t2", "Doodh", 1, 30.0)))
        dao.confirmWithItems("t3", "confirmed", 90.0, "upi", "manual", day + 18 * hour + 5, 5,
            listOf(line("t3", "Doodh", 3, 30.0)))
        dao.confirmWithItems("t5", "confirmed", 500.0, "upi", "manual", day + 24 * hour + 5, 5, emptyList())
        // Marking t3 synced changes its status to "synced", yet it still counts in the day's
        // figures.
        dao.markSynced("t3", day + 19 * hour)
        dao.updateStatus("t4", "abandoned")

        val t1 = dao.getById("t1")!!
        assertEquals(listOf("confirmed", 120.0, "upi", "manual", day + 9 * hour + 5, 5L),
            listOf(t1.status, t1.total, t1.paymentMethod, t1.confirmationMode, t1.confirmedAt, t1.durationMs))
        assertEquals(listOf(line("t1", "Chawal", 2, 60.0)), dao.getItemsForTransaction("t1"))
        assertEquals("synced", dao.getById("t3")!!.status)
        assertEquals(listOf("t4"), dao.getByStatus("abandoned").map { it.id })
        // Newest first; abandoned t4 is listed, while t5, at the exclusive end, is not.
        assertEquals(listOf("t4", "t3", "t2", "t1"), dao.getForDay(day, day + 24 * hour).map { it.id })

        // Confirmed and synced sales of [day, next midnight) count; the abandoned one and the next day's do not.
        val end = day + 24 * hour
        // 120 + 30 + 90 = 240; abandoned t4 and next-day t5 are left out.
        assertEquals(240.0, dao.getTotalSalesForDay(day, end), 0.0)
        // UPI is t1 plus t3, 120 + 90 = 210.
        assertEquals(210.0, dao.getSumByPaymentMethodForDay(day, end, "upi"), 0.0)
        assertEquals(30.0, dao.getSumByPaymentMethodForDay(day, end, "cash"), 0.0)
        assertEquals(3, dao.getConfirmedCountForDay(day, end))
        // Initiated counts t1 to t4, abandoned included, giving 4; confirmed counts only t1 to t3.
        assertEquals(4, dao.getInitiatedCountForDay(day, end))
        // Doodh's quantity is 1 + 3 = 4, which beats Chawal's 2.
        assertEquals("Doodh", dao.getTopItemNameForDay(day, end))
        assertEquals(4, dao.getQtyForItemInDay(day, end, "Doodh"))
        assertEquals(0, dao.getQtyForItemInDay(day, end, "Cheeni"))
        // Two sales fall in hour 9 and only one in hour 18, so 9 is the peak.
        assertEquals(9, dao.getPeakHourForDay(day, end))
        // The sales fall on two calendar days, the day itself and t5's next day.
        assertEquals(2, dao.countDistinctDaysWithData(day))
        // Over the two days, (240 + 500) / 2 = 370.
        assertEquals(370.0, dao.getSevenDayAverage(day, day + 48 * hour), 0.0)
        // A window with no sales yields null, not an empty string.
        assertNull(dao.getTopItemNameForDay(day + 48 * hour, day + 72 * hour))
    }

    @Test
    fun confirmWithItemsJoinsTheCallersTransaction() = runBlocking {
        val dao = db.transactionDao()
        // The row starts "pending" with no lines.
        dao.insertTransaction(TransactionEntity("t1", 0.0, null, "pending", null, 1, null, null, null))
        val line = TransactionItemEntity("l1", "t1", null, "Chawal", 60.0, 1, 60.0)
        runCatching {
            // The error thrown after confirmWithItems aborts the outer transaction; status and
            // lines staying as before show the DAO call joined it instead of committing on its
            // own.
            db.withTransaction {
                dao.confirmWithItems("t1", "confirmed", 60.0, "cash", "manual", 2, 1, listOf(line))
                error("checkout failed")
            }
        }
        assertEquals("pending", dao.getById("t1")!!.status)
        assertEquals(emptyList<TransactionItemEntity>(), dao.getItemsForTransaction("t1"))
    }

    @Test
    fun udharIsRecordedSettledAndSummed() = runBlocking {
        val dao = db.udharDao()
        // All three records share one phone number, so the lookup by phone has to choose among
        // them.
        fun udhar(id: String, amount: Double, at: Long) =
            UdharEntity(id, "t-$id", "Ramesh", "9800000000", amount, null, at, null)
        dao.insert(udhar("u1", 100.0, 1_000))
        dao.insert(udhar("u2", 50.0, 2_000))
        dao.insert(udhar("u3", 20.0, 9_000))
        dao.markSettled("u1", 3_000)
        // Settled u1 drops out, and the rest come newest first: u3 (at 9000) before u2 (at 2000).
        assertEquals(listOf("u3", "u2"), dao.observePending().first().map { it.id })
        // Only unsettled amounts are summed: 50 + 20 = 70.
        assertEquals(70.0, dao.getTotalOutstandingUdhar(), 0.0)
        // Only u2 counts: u1 is settled, and u3 at 9000 lies on the exclusive end.
        assertEquals(50.0, dao.getOutstandingUdharForDay(0, 9_000), 0.0)
        // Among the unsettled records for the phone, the newer u3 is returned.
        assertEquals("u3", dao.getByCustomerPhone("9800000000")?.id)
        assertNull(dao.getByCustomerPhone("9811111111"))
    }

    @Test
    fun spokenAliasFindsTheMostUsedAliasOfAnActiveItem() = runBlocking {
        db.itemDao().upsert(item("i1", "Chawal", 60.0))
        db.itemDao().upsert(item("i2", "Basmati", 90.0))
        val dao = db.voiceAliasDao()
        dao.insertOrIgnore(VoiceAliasEntity("a1", "chawal", "i1", createdAt = 1, updatedAt = 1))
        dao.insertOrIgnore(VoiceAliasEntity("a2", "chawal", "i2", createdAt = 1, updatedAt = 1))
        // The id a1 already exists, so this row is ignored and "rice" is never stored.
        dao.insertOrIgnore(VoiceAliasEntity("a1", "rice", "i2", createdAt = 2, updatedAt = 2))
        dao.incrementUsage("a2", 5)
        // After the increment at time 5, a2 is the more used "chawal" alias and wins over a1.
        assertEquals(VoiceAliasEntity("a2", "chawal", "i2", 2, 1, 5), dao.findActiveBySpokenText("chawal"))
        db.itemDao().archive("i2", 6)
        // With i2 archived, only a1, which points at the still-active i1, is left for "chawal".
        assertEquals("a1", dao.findActiveBySpokenText("chawal")?.id)
        assertNull(dao.findActiveBySpokenText("rice"))
        // Two rows remain because the duplicate a1 was ignored.
        assertEquals(2, dao.count())
    }

    @Test
    fun syncQueueKeepsFailuresAndDropsTheOldest() = runBlocking {
        val dao = db.syncQueueDao()
        for (i in 1..4) {
            // createdAt runs 10 to 40, which sets the age order that dropOldest uses.
            dao.enqueue(SyncQueueEntity("q$i", "transaction", "t$i", "upsert", "{}", createdAt = i * 10L,
                lastAttempt = null, errorMessage = null))
        }
        dao.recordFailure("q2", 55, "offline")
        // A second failure raises retryCount to 2 and replaces the time and message of the first.
        dao.recordFailure("q2", 66, "timeout")
        dao.delete("q4")
        val failed = dao.getPending().single { it.id == "q2" }
        assertEquals(listOf(2, 66L, "timeout"), listOf(failed.retryCount, failed.lastAttempt, failed.errorMessage))
        // Of q1, q2 and q3 (q4 is already deleted), the two oldest, q1 and q2, are dropped even
        // though q2 failed.
        dao.dropOldest(2)
        assertEquals(listOf("q3"), dao.getPending().map { it.id })
        assertEquals(1, dao.count())
    }

    @Test
    fun dailySummaryIsCachedAndInvalidated() = runBlocking {
        val dao = db.dailySummaryCacheDao()
        // Fields not passed keep their defaults.
        dao.upsert(DailySummaryCacheEntity("2026-01-04", totalSales = 100.0, transactionCount = 2))
        dao.upsert(DailySummaryCacheEntity("2026-01-05", totalSales = 240.0, upiSales = 210.0, cashSales = 30.0,
            transactionCount = 3, completenessScore = 0.5))
        dao.invalidate("2026-01-05")
        // invalidate keeps the row's figures and changes only its final field, to 1.
        assertEquals(DailySummaryCacheEntity("2026-01-05", 240.0, 210.0, 30.0, 3, 0.5, 1), dao.getForDate("2026-01-05"))
        // getRecent returns the latest date first.
        assertEquals(listOf("2026-01-05"), dao.getRecent(1).map { it.date })
        assertNull(dao.getForDate("2026-01-06"))
    }

    @Test
    fun behaviourEventsAreLoggedAndCounted() = runBlocking {
        val dao = db.behaviorEventDao()
        dao.insert(BehaviorEventEntity(eventType = "VoiceAttempt", sessionId = "s1", timestampMs = 10, transcript = "do chawal"))
        dao.insert(BehaviorEventEntity(eventType = "NoMatchTriggered", sessionId = "s1", timestampMs = 20, confidence = 0.25f))
        dao.insert(BehaviorEventEntity(eventType = "NoMatchTriggered", sessionId = "s2", timestampMs = 30))
        val session = dao.queryBySession("s1")
        // Within a session, events come oldest first.
        assertEquals(listOf(10L, 20L), session.map { it.timestampMs })
        assertEquals(0.25f, session[1].confidence)
        // Ids are generated on insert, so they are positive.
        assertTrue(session[0].id > 0)
        // queryAll lists all sessions newest first.
        assertEquals(listOf(30L, 20L, 10L), dao.queryAll().map { it.timestampMs })
        // Both NoMatchTriggered rows count, one from each session.
        assertEquals(2, dao.noMatchCount())
    }
}
