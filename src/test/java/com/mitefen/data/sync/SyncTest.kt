/*
 * Robolectric tests of the sale sync path. A UPI sale made through the UI must end as a Firestore
 * document under the signed-in user's shop, with its local transaction marked synced and nothing
 * left pending. An upload that keeps failing must stay queued with its retry count and error, and
 * the queue holds at most 500 entries. Each test starts with a stored merchant and an initialised
 * WorkManager, and reads uploads back from the in-memory documents map of FirebaseFirestore.
 */
package com.mitefen.data.sync

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.checkout.Ready
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.mitefen.app.MainActivity
import com.mitefen.app.TestApp
import com.mitefen.app.TestApp.await
import com.mitefen.app.sellByUpi
import com.mitefen.app.storeMerchant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sync.SyncQueue

@RunWith(RobolectricTestRunner::class)
class SyncTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * This is a getter, so each use reads whatever database TestApp holds at that moment.
     */
    private val db get() = TestApp.database

    @Before
    fun shopAndWorkManager() {
        storeMerchant()
        TestApp.initWorkManager()
    }

    @Test
    fun confirmedSaleIsUploadedUnderTheShopsUserAndMarkedSynced() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.sellByUpi("Chai", total = "₹20")
        // The sync worker ran and the checkout left SyncPending.
        TestApp.awaitState<Ready>()

        // The range 0 to Long.MAX_VALUE covers every day. singleOrNull gives null when no
        // transaction or more than one is synced, so await is handed null until exactly one sale
        // is synced.
        val sale = await { runBlocking { db.transactionDao().getForDay(0, Long.MAX_VALUE).singleOrNull { it.status == "synced" } } }
        // The !! fails the test if nobody is signed in. The uid is the shop's key in the document
        // path.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val document = FirebaseFirestore.getInstance().documents.getValue("shops/$uid/transactions/${sale.id}")
        // The total must be the Double 20.0, because a stored Int 20 is not equal to it inside the
        // list comparison.
        assertEquals(listOf(20.0, "upi"), listOf(document["total"], document["paymentMethod"]))
        assertEquals(listOf("Chai"), (document["items"] as List<*>).map { (it as Map<*, *>)["name"] })
        assertEquals(emptyList<Any>(), runBlocking { db.syncQueueDao().getPending() })
    }

    /**
     * Enqueueing id gone is meant to make every upload fail. Each worker run still ends SUCCEEDED,
     * and after two runs the entry stays pending with a retryCount of 2 and the upload's error.
     */
    @Test
    fun failedUploadStaysQueuedWithItsErrorAndRetryCount() = runBlocking {
        (TestApp.component.syncQueueManagerProvider.get() as SyncQueue).enqueueTransaction("gone")
        val work = WorkManager.getInstance(TestApp.app)
        repeat(2) {
            val request = OneTimeWorkRequest.from(SyncWorker::class.java)
            // KEEP ignores this request while earlier work with the same name is unfinished.
            // Waiting for each run to finish lets both requests run.
            work.enqueueUniqueWork("kirana_sync_once", ExistingWorkPolicy.KEEP, request)
            // takeIf gives null until the state is finished (SUCCEEDED, FAILED or CANCELLED).
            await { work.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
                .let { assertEquals(WorkInfo.State.SUCCEEDED, it) }
        }
        val entry = db.syncQueueDao().getPending().single()
        assertEquals(listOf("gone", 2, "Firestore upload returned false"), listOf(entry.entityId, entry.retryCount, entry.errorMessage))
    }

    @Test
    fun queueKeepsTheNewest500() = runBlocking {
        val queue = TestApp.component.syncQueueManagerProvider.get() as SyncQueue
        // Entries t0 to t500 make 501, one over the cap.
        repeat(501) { queue.enqueueTransaction("t$it") }
        assertEquals(500, db.syncQueueDao().count())
        // t1 coming first means t0, the oldest entry, is the one dropped.
        assertEquals("t1", db.syncQueueDao().getPending().first().entityId)
    }
}
