/*
 * Runs sales through the UI from a stored merchant: chips and the quantity buttons change the
 * cart, and a UPI sale is stored before home returns. It also checks that spoken words fill the
 * bill and that the typing and denied-microphone paths leave home unchanged.
 */
package com.mitefen.app

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.checkout.Ready
import com.mitefen.app.TestApp.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class SaleTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun shopWithUpiId() {
        storeMerchant()
        // WorkManager is initialised for the test process before any sale runs.
        TestApp.initWorkManager()
    }

    @Test
    fun twoItemsByChipsAreSoldByUpiStoredAndHomeReturns() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.tap("Chai")
        compose.waitForText("1 आइटम")
        compose.tap("Bread")
        // + and − on the first line (Chai) change its quantity.
        compose.onAllNodes(hasText("+") and hasClickAction())[0].performClick()
        compose.waitForText("₹80")
        compose.onAllNodes(hasText("−") and hasClickAction())[0].performClick()
        compose.waitForText("₹60")
        compose.sellByUpi(total = "₹60")
        // After the confirmation the home screen takes the next sale.
        compose.waitForText("बोलिए...")
        compose.tap("Chai")
        compose.waitForText("1 आइटम")

        val dao = TestApp.database.transactionDao()
        // The later Chai tap opens another pending sale, so the query spans all time and keeps the
        // one row with a confirmation time.
        val sale = await { runBlocking { dao.getForDay(0, Long.MAX_VALUE).singleOrNull { it.confirmedAt != null } } }
        assertEquals(60.0 to "upi", sale.total to sale.paymentMethod)
        val lines = runBlocking { dao.getItemsForTransaction(sale.id) }.associate { it.itemName to it.quantity }
        assertEquals(mapOf("Chai" to 1, "Bread" to 1), lines)
        // Each chip tap is logged under the item's name.
        val added = await {
            // Three taps are logged: Chai and Bread for the sale, then Chai for the new cart. The
            // quantity buttons add none, since the poll only accepts exactly three.
            runBlocking { TestApp.database.behaviorEventDao().queryAll() }.filter { it.eventType == "CartItemAdded" }.takeIf { it.size == 3 }
        }
        // Sorted so the assertion does not depend on the log's order.
        assertEquals(listOf("Bread", "Chai", "Chai"), added.map { it.itemName }.sortedBy { it })
    }

    @Test
    fun spokenItemsReachTheBill() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ActivityScenario.launch(MainActivity::class.java)
        compose.tap("🎙")
        TestApp.hear("do chai")
        // do chai becomes two chai at 20 each, so the bill total is 40.
        compose.waitForText("₹20 × 2")
        compose.tap("Bill →")
        compose.waitForText("TOTAL")
        compose.waitForText("₹40")
    }

    @Test
    fun typeInsteadOpensItsDialogAndClosesAgain() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.tap("Type instead")
        compose.waitForText("Typing is not available yet", substring = true)
        compose.tap("OK")
        compose.waitForText("बोलिए...")
    }

    @Test
    fun deniedMicrophoneLeavesHomeAsItWas() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.tap("🎙")
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        compose.waitForText("बोलिए...")
        // The pause gives any late reaction to the denial time to show before the state and the
        // recognizer are checked.
        Thread.sleep(200)
        assertSame(Ready.INSTANCE, TestApp.orchestrator.state.value)
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    }
}
