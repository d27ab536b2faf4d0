/*
 * Checks where the app starts: onboarding on a fresh install, and home with the seeded chips once
 * a merchant is stored. It also checks that a later launch does not seed a second time.
 */
package com.mitefen.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.mitefen.app.TestApp.await
import com.mitefen.data.repository.RoomVoiceAliasRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ItemRepository

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun freshInstallShowsOnboarding() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("छोड़ें · Skip")
    }

    @Test
    fun storedMerchantStartsHomeWithTheSeededChipsSeededOnce() {
        storeMerchant()
        val seeded = listOf("Chai", "Biscuit", "Milk 500ml", "Bread", "Sugar 1kg", "Eggs (6)")
        val aliases = TestApp.component.voiceAliasRepositoryProvider.get() as RoomVoiceAliasRepository
        val count = ActivityScenario.launch(MainActivity::class.java).use {
            seeded.forEach { compose.waitForText(it) }
            // Seeding is done once the count has stopped growing for a while.
            var last = -1
            var since = 0L
            await {
                val n = runBlocking { aliases.count() }
                if (n != last) { last = n; since = System.currentTimeMillis() }
                n.takeIf { n > seeded.size && System.currentTimeMillis() - since > 500 }
            }
        }

        // A second launch over the same data must leave both the active item names and the alias
        // count unchanged.
        ActivityScenario.launch(MainActivity::class.java).use { compose.waitForText("Chai") }
        val items = TestApp.component.itemRepositoryProvider.get() as ItemRepository
        assertEquals(seeded.toSet(), runBlocking { items.observeActiveItems().first() }.map { it.name }.toSet())
        assertEquals(count, runBlocking { aliases.count() })
    }
}
