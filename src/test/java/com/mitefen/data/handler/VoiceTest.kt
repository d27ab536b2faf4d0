/*
 * Robolectric tests of voice ordering from transcript to cart. Setup seeds the catalogue and
 * activates the orchestrator until it is Ready. Each test then requests a voice session, feeds a
 * transcript to the listening recogniser through hear, and waits for the orchestrator to reach
 * either Input with cart lines or InputFail with suggestions.
 */
package com.mitefen.data.handler

import app.checkout.Input
import app.checkout.InputFail
import app.checkout.SignalEvent
import app.checkout.Ready
import checkout.SessionRequested
import com.mitefen.app.DatabaseInitializer
import com.mitefen.app.TestApp
import com.mitefen.app.TestApp.await
import com.mitefen.app.TestApp.awaitState
import com.mitefen.app.TestApp.hear
import com.mitefen.app.TestApp.send
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    @Before
    fun homeWithCatalogue() {
        // Seeds the catalogue only when the database is empty, so spoken words have items to
        // match.
        runBlocking { (TestApp.component.databaseInitializerProvider.get() as DatabaseInitializer).seedIfEmpty() }
        send(SignalEvent.Activate)
        // The first session is requested only once the state is Ready.
        awaitState<Ready>()
    }

    /** Taps the mic (or "add more by voice") and says [text]; returns the cart once it holds [lines] lines. */
    private fun say(text: String, lines: Int): Map<String, Int> {
        // Every call opens a new session, and the cart carries over between calls, as the
        // five-line result in matchingRules shows.
        send(SessionRequested("v1", 0))
        hear(text)
        // Results arrive asynchronously, so this waits for exactly lines cart lines and ignores
        // any state in between.
        return await { (TestApp.orchestrator.state.value as? Input)?.items?.takeIf { it.size == lines } }
            .associate { it.name to it.quantity }
    }

    @Test
    fun spokenNumberAndItemGoToTheCart() {
        assertEquals(mapOf("Chai" to 2), say("Do chai", 1))
    }

    @Test
    fun emptyResultChangesNothingAndUnknownWordGivesSuggestions() {
        send(SessionRequested("v1", 0))
        hear("")
        // The recogniser is destroyed once the empty result has been handled; the short sleep then
        // gives any late state change time to land before the cart is checked.
        TestApp.waitUntil { shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed }
        Thread.sleep(200)
        // The plain cast expects the state to be Input at this point and throws otherwise.
        assertEquals(emptyList<Any>(), (TestApp.orchestrator.state.value as Input).items)

        send(SessionRequested("v1", 0))
        hear("pizza")
        val failed = awaitState<InputFail>()
        assertEquals(3, failed.suggestions.size)
        // The no-match event is written asynchronously, so the count is polled until it is
        // positive.
        val logged = await { runBlocking { TestApp.database.behaviorEventDao().noMatchCount().takeIf { it > 0 } } }
        assertEquals(1, logged)
    }

    @Test
    fun matchingRules() {
        // Number words, units, a connector and an alias (doodh) in one phrase.
        assertEquals(mapOf("Biscuit" to 3, "Milk 500ml" to 2), say("teen packet biscuit aur do doodh", 2))
        // A second quantity starts a new item without a connector; Devanagari words keep their letters.
        assertEquals(
            mapOf("Biscuit" to 3, "Milk 500ml" to 2, "Bread" to 2, "Eggs (6)" to 4, "Chai" to 1),
            say("2 bread 4 eggs aur चाय", 5),
        )
        // A near spelling is offered, not added.
        send(SessionRequested("v1", 0))
        // "biskit" is close to "Biscuit" but not an exact match.
        hear("biskit")
        assertEquals(listOf("Biscuit"), awaitState<InputFail>().suggestions.map { it.name })
    }
}
