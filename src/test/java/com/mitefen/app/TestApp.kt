/*
 * Shared helpers for Robolectric tests that drive the real app: they reach the app's generated
 * singleton component for its database, orchestrator and repositories, and poll until a condition
 * or value appears. waitUntil is the base that every other wait builds on, including await,
 * awaitState, hear and the Compose helpers waitForText and tap. Each poll idles the main looper
 * and sleeps briefly, and the wait fails with "timed out" once the deadline passes. send pushes
 * events straight into the orchestrator's handler. storeMerchant writes the merchant before an
 * activity is launched, and sellByUpi chains taps through a whole UPI sale.
 */
package com.mitefen.app

import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.checkout.AppState
import app.checkout.Event
import app.injection.SingletonComponentImpl
import checkout.flow.TransactionOrchestrator
import com.mitefen.data.db.MiteFenDatabase
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** The app as the manifest starts it, and its singleton component. */
object TestApp {
    /**
     * A getter, not a stored value, so each access returns the application Robolectric created for
     * the running test.
     */
    val app: MiteFenApp get() = ApplicationProvider.getApplicationContext()

    /**
     * The cast reaches the provider fields of the concrete component; it throws ClassCastException
     * if the component is of any other type.
     */
    val component: SingletonComponentImpl get() = app.generatedComponent() as SingletonComponentImpl

    val database: MiteFenDatabase get() = component.databaseProvider.get() as MiteFenDatabase

    val orchestrator: TransactionOrchestrator get() = component.transactionOrchestratorProvider.get() as TransactionOrchestrator

    /** WorkManager from the app's own Configuration, running work synchronously. */
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(
        app,
        Configuration.Builder(app.workManagerConfiguration)
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build(),
    )

    /** Runs the main looper until [done] holds; coroutines on IO and Main move meanwhile. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The deadline is fixed once, so the total wait is bounded however long each poll takes.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // The deadline is checked before idling, so a timeout of 0 with done false fails on
            // the first pass.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs the tasks queued on the main looper; the sleep that follows lets
            // background threads make progress between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Polls value until it returns non-null and hands back that value; result is non-null when the
     * loop ends because the loop stops only after storing one.
     */
    fun <T> await(timeoutMs: Long = 10_000, value: () -> T?): T {
        var result: T? = null
        waitUntil(timeoutMs) { runBlocking { value() }.also { result = it } != null }
        return result!!
    }

    /**
     * runBlocking holds the test thread until the handler returns.
     */
    fun send(event: Event) = runBlocking { orchestrator.eventHandler.handle(event) }

    /**
     * The safe cast gives null for any other state type, so this keeps polling until the state is
     * an S; reified is needed for that cast.
     */
    inline fun <reified S : AppState> awaitState(timeoutMs: Long = 10_000): S =
        await(timeoutMs) { orchestrator.state.value as? S }

    /** The recogniser that is listening now hears [text]. */
    fun hear(text: String) {
        // Only a recogniser that has been given an intent and is not destroyed counts, so an
        // older, finished recogniser is never fed the text.
        val recognizer = await { ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.takeIf { listening(it) } }
        // The result bundle carries exactly one candidate, text, under RESULTS_RECOGNITION.
        shadowOf(recognizer).triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) })
    }

    private fun listening(recognizer: SpeechRecognizer) =
        shadowOf(recognizer).lastRecognizerIntent != null && !shadowOf(recognizer).isDestroyed
}

/** Waits, running the main looper, until a node shows [text]. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMs: Long = 10_000) =
    TestApp.waitUntil(timeoutMs) {
        // The unmerged tree is searched so that text inside a merged parent, such as a button
        // label, still counts.
        onAllNodes(androidx.compose.ui.test.hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

/** Clicks the node showing [text] once it is there. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.tap(text: String, substring: Boolean = false) {
    waitForText(text, substring)
    // Here the merged tree is used so the clickable parent carrying the text matches; onNode
    // throws if no node or more than one node matches.
    onNode(androidx.compose.ui.test.hasText(text, substring) and androidx.compose.ui.test.hasClickAction(), useUnmergedTree = false)
        .performClick()
}

/** The text field whose label holds [label]. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.field(label: String) =
    onNode(androidx.compose.ui.test.hasSetTextAction() and androidx.compose.ui.test.hasText(label, substring = true))

/** Stores the shop's merchant, as onboarding and shop setup do; [upiVpa] null leaves the first sale ahead. */
fun storeMerchant(upiVpa: String? = "shop@upi", storeName: String = "Apna Store") = kotlinx.coroutines.runBlocking {
    val merchants = TestApp.component.merchantRepositoryProvider.get() as repository.MerchantRepository
    // The row must exist first: RepositoriesTest shows that updateMerchant writes nothing when
    // there is no merchant.
    merchants.createIfAbsent("m1", "hi")
    if (upiVpa != null) merchants.updateMerchant(storeName, upiVpa)
}

/** From home: taps the chips into the cart, bills it and takes it through UPI to Confirmed. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.sellByUpi(vararg chips: String, total: String) {
    chips.forEach { tap(it) }
    tap("Bill →")
    // total must be written exactly as the screen shows it, because it is inserted into both the
    // button label and the final confirmation text.
    tap("Collect $total")
    tap("QR दिखाएं  ·  Show QR Code")
    tap("OK")
    waitForText("$total मिला")
}
