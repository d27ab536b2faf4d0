/*
 * Holds the onboarding intro pager's fixed colours, its three slides and two small drawing
 * helpers. Each slide pairs a Hindi and an English title with a romanised Hindi line and Hindi and
 * English button labels. Only the last slide, whose button reads शुरू करें / Start, has the final
 * flag set to true. toLong on Color.value keeps the ULong's bits, so Color(bgColor.toULong())
 * restores the same colour.
 */
package app.ui.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Colours, slides and small parts of the onboarding intro pager. */
object CardStyle {
    /**
     * The same navy as the snapshot screen's titleColor; the upi chip labels use it.
     */
    val textColor = Color(0xFF002452)
    val darkColor = Color(0xFF1D6C2E)
    val lightColor = Color(0xFFA2F3A4)
    val whiteColor = Color(0xFFFFFFFF)
    /**
     * Holds the same green as darkColor, so either name gives the same colour.
     */
    val accentColor = Color(0xFF1D6C2E)

    /** The intro slides, in pager order: 0 speak, 1 bill, 2 pay. bgColor is a packed [Color.value]. */
    val pages = listOf(
        SplashSlide(Color(0xFFFFF8F4).value.toLong(), "बोलो, बिल बनेगा", "Speak, and the bill is made",
            "Item ka naam bolo, woh bill mein jud jayega.", "आगे", "Next", false),
        SplashSlide(Color(0xFFE8F5E9).value.toLong(), "हिसाब अपने आप", "The total adds itself up",
            "Har item ka daam aur kul yog khud judta hai.", "आगे", "Next", false),
        SplashSlide(Color(0xFFEAF3FF).value.toLong(), "UPI से पैसा लो", "Collect by UPI",
            "QR dikhao, grahak kisi bhi UPI app se scan kare.", "शुरू करें", "Start", true),
    )

    /** A QR-like module pattern filling [modifier]. */
    @Composable
    fun qrGrid(modifier: Modifier) = Canvas(modifier) { IconDrawer.patternIcon.invoke(this) }

    /** A small outlined chip naming a UPI app in its brand colour. */
    @Composable
    fun upiChip(label: String, color: Color) {
        // The label keeps textColor. Only the 1 dp rounded border takes the given app colour, with
        // 6 by 2 dp of padding inside it.
        Text(
            text = label,
            color = textColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.border(1.dp, color, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
        )
    }
}
