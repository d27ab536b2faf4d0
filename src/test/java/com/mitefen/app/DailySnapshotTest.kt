/*
 * Checks the daily snapshot screen using sales written straight through the repositories. It shows
 * today's total, the payment split, the comparison with the day before and the best-selling item.
 * The pending credit link opens its list, and an empty day shows zeros and shares them.
 */
package com.mitefen.app

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.mitefen.domain.model.CartItem
import com.mitefen.domain.model.ConfirmationMode
import com.mitefen.domain.model.PaymentMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.TransactionRepository
import repository.UdharRepository

@RunWith(RobolectricTestRunner::class)
class DailySnapshotTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun shop() = storeMerchant()

    /**
     * Each sale is created pending and confirmed one millisecond later. It holds one Chai line of
     * five units at total / 5, so the line adds up to the sale total.
     */
    private fun sale(id: String, at: Long, total: Double, method: PaymentMethod) = runBlocking {
        val transactions = TestApp.component.transactionRepositoryProvider.get() as TransactionRepository
        transactions.createPendingTransaction(id, at)
        transactions.recordTransaction(id, total, ConfirmationMode.MANUAL, method, at + 1, listOf(CartItem("chai", "Chai", total / 5, 5)))
    }

    @Test
    fun todaysSalesSplitAndComparisonThenTheUdharLink() {
        val now = System.currentTimeMillis()
        sale("a", now, 100.0, PaymentMethod.UPI)
        sale("b", now, 50.0, PaymentMethod.CASH)
        sale("c", now, 30.0, PaymentMethod.UDHAR)
        runBlocking { (TestApp.component.udharRepositoryProvider.get() as UdharRepository).recordUdhar("u", "c", "Mohan", "9876543210", 30.0, null, now, null) }
        // 86,400,000 ms is 24 hours, which places this sale on the day before.
        sale("y", now - 86_400_000L, 90.0, PaymentMethod.UPI)
        ActivityScenario.launch(MainActivity::class.java)
        compose.tap("📦  Catalog")

        // Today: 100 + 50 + 30 = 180 over three sales, with 100 by UPI and 50 in cash. That is 180
        // - 90 = 90 more than yesterday, and Chai sold 5 × 3 = 15 units, with yesterday's five
        // left out.
        listOf("₹180", "3 transactions aaj hue", "₹100", "₹50", "₹90 zyada kal se", "Chai (15)").forEach { compose.waitForText(it, substring = true) }
        compose.tap("₹30 wapas aana hai →")
        compose.waitForText("Udhar Khaata", substring = true)
        compose.waitForText("Mohan")
    }

    @Test
    fun aDayWithoutSalesShowsItsEmptyFiguresAndSharesThem() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.tap("📦  Catalog")
        compose.waitForText("0 transactions aaj hue")
        compose.onNode(hasContentDescription("More")).performClick()
        compose.tap("Deactivate demo")
        scenario.onActivity { activity ->
            val shared = shadowOf(activity).nextStartedActivity
            // The share must be a send intent aimed at one fixed app package, carrying the zero
            // figures as text.
            assertEquals(Intent.ACTION_SEND to "com.whatsapp", shared.action to shared.`package`)
            assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Bikri: ₹0 | Transactions: 0"))
        }
        compose.tap("←")
        compose.waitForText("बोलिए...")
    }
}
