/*
 * Walks onboarding from a fresh install: skip the slides, choose a language and answer the
 * microphone step. It then checks that home appears and that the merchant row stores the chosen
 * language code. A third test only moves through the slides.
 */
package com.mitefen.app

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.mitefen.app.TestApp.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.MerchantRepository

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * await keeps polling until a merchant with a language has been stored.
     */
    private fun storedLanguage() = await {
        runBlocking { (TestApp.component.merchantRepositoryProvider.get() as MerchantRepository).getMerchant()?.language }
    }

    @Test
    fun hindiWithTheMicrophoneAllowedEndsHome() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.tap("छोड़ें · Skip")
        compose.tap("हिंदी")
        compose.tap("Mic Allow Karo")
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
            shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        compose.waitForText("बोलिए...")
        assertEquals("hi", storedLanguage())
    }

    @Test
    fun englishWithNotNowEndsHome() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.tap("छोड़ें · Skip")
        compose.tap("English")
        compose.waitForText("Speak to add items")
        // Declining still ends on home and keeps the language.
        compose.tap("Not now")
        compose.waitForText("बोलिए...")
        assertEquals("en", storedLanguage())
    }

    @Test
    fun slidesGoForwardAndBackToTheLanguageStep() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("बोलो, बिल बनेगा")
        // substring = true matches these words inside longer button labels.
        compose.tap("Next", substring = true)
        compose.tap("Back", substring = true)
        compose.waitForText("बोलो, बिल बनेगा")
        compose.tap("Next", substring = true)
        // Back returned to the first slide; two Nexts now reach the last one, whose Start leads to
        // the language step.
        compose.tap("Next", substring = true)
        compose.waitForText("UPI से पैसा लो")
        compose.tap("Start", substring = true)
        compose.waitForText("Apni bhasha chunein")
    }
}
