/*
 * Works the catalogue screens from a home screen with a stored merchant and microphone permission.
 * It quick-adds items, rejects a price of zero, edits a price and removes an item, then checks the
 * result both on screen and through ItemRepository.
 */
package com.mitefen.app

import android.Manifest
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ItemRepository

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun home() {
        storeMerchant()
        // Granted up front so the 🎙 taps below skip the permission request.
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Chai")
    }

    /**
     * Reads only the first emission of the active-items flow: a snapshot of the names at that
     * moment.
     */
    private fun activeNames() = runBlocking {
        (TestApp.component.itemRepositoryProvider.get() as ItemRepository).observeActiveItems().first().map { it.name }
    }

    @Test
    fun quickAddedItemsBecomeChipsAndTheirVoiceSeedFindsThem() {
        compose.tap("जल्दी जोड़ें")
        compose.field("Item Name").performTextInput("Atta")
        compose.field("Price (₹)").performTextInput("50")
        compose.tap("Add & Add Another")
        compose.waitForText("1 item added this session")
        compose.field("Item Name").performTextInput("Maida")
        compose.field("Price (₹)").performTextInput("40")
        compose.tap("🎙")
        // The heard word is shown in quotes as the new item's voice phrase, spelled differently
        // from the typed name Maida.
        TestApp.hear("Mayda")
        compose.waitForText("\"Mayda\"")
        compose.tap("Add & Add Another")
        compose.waitForText("2 items added this session")
        compose.tap("Done")

        compose.waitForText("Atta")
        compose.tap("🎙")
        // Heard in lower case at home, the phrase finds Maida and adds one unit at its price of
        // 40.
        TestApp.hear("mayda")
        compose.waitForText("₹40 × 1")
    }

    @Test
    fun aPriceThatIsNotAboveZeroShowsItsErrorAndSavesNothing() {
        compose.tap("जल्दी जोड़ें")
        compose.field("Item Name").performTextInput("Atta")
        compose.field("Price (₹)").performTextInput("0")
        compose.tap("Add & Add Another")
        compose.waitForText("Enter a valid price")
        // Six is the seeded catalogue, so nothing was saved.
        assertEquals(6, activeNames().size)
    }

    @Test
    fun anEditedPriceIsUsedAndARemovedItemLeavesTheChips() {
        compose.onNode(hasText("Chai")).performTouchInput { longClick() }
        compose.field("Price (₹)").performTextReplacement("25")
        compose.tap("Save")
        compose.onNode(hasText("Bread")).performTouchInput { longClick() }
        compose.tap("Remove item")
        compose.tap("Remove")
        // Waits on the repository before using the chips again.
        TestApp.waitUntil { "Bread" !in activeNames() }
        compose.tap("Chai")
        // The new cart line uses the edited price 25, not the seeded one.
        compose.waitForText("₹25 × 1")
        assertEquals(0, compose.onAllNodes(hasText("Bread")).fetchSemanticsNodes().size)
    }
}
