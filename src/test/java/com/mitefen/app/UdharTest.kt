/*
 * Compose UI tests of credit (udhar) sales. Each test stores a merchant that has a UPI id and
 * launches MainActivity. It then bills one chip on credit with a customer name and phone number
 * and checks either the pending credit list or the state of the save button.
 */
package com.mitefen.app

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UdharTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun home() {
        // The merchant is written before the launch so the activity starts with it already
        // present.
        storeMerchant()
        ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * Leaves the credit form filled but unsaved, so each caller decides whether to save or to
     * inspect the form.
     */
    private fun billOnCredit(chip: String, phone: String) {
        compose.tap(chip)
        compose.tap("Bill →")
        compose.tap("उधार · Udhar")
        compose.onNode(hasSetTextAction() and hasText("नाम")).performTextInput("Mohan")
        compose.field("फ़ोन").performTextInput(phone)
    }

    @Test
    fun creditSalesAreListedWithTheirTotalUntilSettled() {
        billOnCredit("Chai", "9876543210")
        compose.tap("उधार सहेजें  ·  Save Udhar")
        compose.waitForText("₹20 मिला")
        // Waits for the home screen's voice prompt, so the next sale starts from home.
        compose.waitForText("बोलिए...")
        billOnCredit("Bread", "9876500000")
        compose.tap("उधार सहेजें  ·  Save Udhar")
        compose.waitForText("₹40 मिला")
        compose.waitForText("बोलिए...")

        // The list opens from the daily snapshot's udhar link.
        compose.tap("📦  Catalog")
        // ₹60 is the two credits together, ₹20 for Chai plus ₹40 for Bread.
        compose.tap("₹60 wapas aana hai →")
        compose.waitForText("2 udhaar pending hain")
        compose.waitForText("₹60")
        // The first settle button belongs to the ₹40 Bread credit, as the ₹20 left afterwards
        // shows.
        compose.onAllNodes(hasText("Wapas\njao") and hasClickAction())[0].performClick()
        compose.tap("Haan, Wapas Mila")
        compose.waitForText("1 udhaar pending hai")
        compose.waitForText("₹20")
    }

    @Test
    fun aShortPhoneNumberKeepsSaveDisabled() {
        // A five-digit number is too short, so the save button must stay disabled.
        billOnCredit("Chai", "98765")
        compose.onNode(hasText("उधार सहेजें  ·  Save Udhar") and hasClickAction()).assertIsNotEnabled()
    }
}
