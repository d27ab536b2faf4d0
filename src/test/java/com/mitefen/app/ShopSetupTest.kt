/*
 * Covers UPI id setup around payment. With no id stored, the first sale still completes and then
 * asks for one. The saved id and shop name go into the next payment QR, which the test reads back
 * off the screen, and an id can also be read from a picked image.
 */
package com.mitefen.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopSetupTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Chai's chip, the bill, then collecting its 20 reaches the payment screen.
     */
    private fun toPayment() {
        compose.tap("Chai")
        compose.tap("Bill →")
        compose.tap("Collect ₹20")
    }

    @Test
    fun firstSaleOpensTheSheetAndItsUpiIdGoesIntoTheNextQr() {
        storeMerchant(upiVpa = null)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        toPayment()
        compose.waitForText("UPI ID not set")
        // Without an id the QR can still be confirmed, and the sale completes before the setup
        // sheet appears.
        compose.tap("QR दिखाएं  ·  Show QR Code")
        compose.tap("OK")
        compose.waitForText("✓ Sold!")
        compose.field("UPI ID").performTextInput("shop@upi")
        compose.field("Shop Name").performTextInput("Apna Store")
        compose.tap("Save & never miss a payment")

        compose.waitForText("बोलिए...")
        toPayment()
        compose.waitForText("shop@upi")
        var link: String? = null
        compose.waitUntil(10_000) { scenario.decodeQrOnScreen().also { link = it } != null }
        // The shop name's space becomes + in pn, and the amount 20 is written with two decimals.
        assertEquals("upi://pay?pa=shop@upi&pn=Apna+Store&am=20.00&cu=INR&tn=MiteFen+Bill", link)
    }

    @Test
    fun upiIdIsReadFromAQrImageAndAnImageWithoutOneChangesNothing() {
        storeMerchant(upiVpa = null)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        toPayment()
        compose.tap("Add UPI ID")
        compose.field("UPI ID").performTextInput("typed@upi")

        scenario.pick(image(null))
        compose.waitForText("Could not read the QR code")
        // An image without a code shows the error and leaves the typed id in the field.
        compose.waitForText("typed@upi")

        scenario.pick(image("upi://pay?pa=sticker@upi&pn=Apna%20Store"))
        // A readable code replaces the field with its pa value even though pn is percent-encoded,
        // and the earlier error is gone.
        compose.waitForText("sticker@upi")
        assertEquals(0, compose.onAllNodes(hasText("Could not read the QR code")).fetchSemanticsNodes().size)
    }

    /** A PNG in the app's cache: the QR code of [text], or a blank image. */
    private fun image(text: String?): Uri {
        // The bitmap is cleared to one colour, and each set cell of the 300 × 300 matrix is
        // painted in another.
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
        if (text != null) {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
            for (x in 0 until 300) for (y in 0 until 300) if (matrix[x, y]) bitmap.setPixel(x, y, -0x1000000)
        }
        // Written under cacheDir, so the app receives a file Uri as the picked result.
        val file = File.createTempFile("qrcode", ".png", TestApp.app.cacheDir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Taps "Choose File" and answers the image picker with [uri]. */
    private fun ActivityScenario<MainActivity>.pick(uri: Uri) {
        compose.tap("Choose File")
        onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
    }

    private fun ActivityScenario<MainActivity>.decodeQrOnScreen(): String? {
        var text: String? = null
        onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // The copy finishes only when the main looper is idled, so the pixels are read after
            // that.
            PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
            shadowOf(Looper.getMainLooper()).idle()
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            // runCatching turns a failed decode, such as a screen without a code, into null, so
            // waitUntil keeps polling.
            text = runCatching {
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
            }.getOrNull()
        }
        return text
    }
}
