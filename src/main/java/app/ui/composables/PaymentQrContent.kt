/*
 * Draws the body of the payment card. When upiLink is null it shows a tappable setup box;
 * otherwise it shows a spinner until qrBitmap holds an image, then the QR itself. The caller
 * supplies two State holders, qrBitmap and noticeText, so the card redraws when the caller fills
 * in the bitmap or the notice. The only value this code writes is clickState, when the setup box
 * is tapped. Below the QR area it stacks an optional notice, fixed app labels and a scan hint.
 * Only upiLink's nullness is used; its text is never displayed.
 */
package app.ui.composables

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.Payment

/** QR code area content of the payment screen — shows a generated QR image or a "Set up UPI" prompt. */
internal class PaymentQrContent(
    private val upiLink: String?,
    private val paymentInfo: Payment,
    private val clickState: MutableState<Int>,
    private val qrBitmap: State<Bitmap?>,
    private val noticeText: State<String?>
) {

    /**
     * qrBitmap.value and noticeText.value are read during composition, so changes to them
     * recompose this content. upiLink and paymentInfo are fixed for the lifetime of the instance.
     */
    @Composable
    fun Content() {
        // Every branch of the QR area occupies a 196dp square, so the elements below keep their
        // position across the setup, loading and image states.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // QR code area
            if (upiLink == null) {
                // No UPI ID set — show setup prompt
                Box(
                    modifier = Modifier
                        .size(196.dp)
                        .background(navy.copy(alpha = 0.04f), RoundedCornerShape(12.dp))
                        .clickable { clickState.value = 7 },
                    contentAlignment = Alignment.Center
                ) {
                    // The whole 196dp box is the tap target, not just this column; a tap writes 7
                    // into clickState and leaves the reaction to whoever observes that state.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "\uD83D\uDCF2", // 📲
                            fontSize = 36.sp
                        )
                        Text(
                            text = "UPI ID सेट करें",
                            color = navy,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = "यहाँ टैप करें →",
                            color = deepGreen,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            } else {
                // UPI ID set — show QR code or loading spinner
                if (qrBitmap.value == null) {
                    // This placeholder matches the 196dp image size, so nothing shifts when the
                    // bitmap arrives.
                    Box(
                        modifier = Modifier.size(196.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // No progress value is passed, so the indicator spins with no end until
                        // qrBitmap becomes non-null.
                        CircularProgressIndicator(
                            color = deepGreen,
                            strokeWidth = 2.dp
                        )
                    }
                } else {
                    // The !! depends on the null check just above in the same composition pass.
                    // The description uses total.toInt(), which truncates, so a Double total of
                    // 149.99 is read as ₹149.
                    Image(
                        bitmap = qrBitmap.value!!.asImageBitmap(),
                        contentDescription = "UPI QR Code — ₹${paymentInfo.total.toInt()}",
                        modifier = Modifier
                            .size(196.dp)
                            .clip(RoundedCornerShape(8.dp))
                    )
                }
            }

            // This gap follows the QR area in every branch.
            Spacer(modifier = Modifier.height(16.dp))

            // Optional notice text
            if (noticeText.value != null) {
                // The notice appears only while noticeText holds a value; a null value removes
                // this surface and the spacer after it together.
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = navy.copy(alpha = 0.06f)
                ) {
                    // This reads noticeText.value a second time and relies on the non-null check
                    // above.
                    Text(
                        text = noticeText.value!!,
                        color = navy,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp)
                    )
                }
                // The spacer sits inside the if, so this extra gap disappears along with the
                // notice.
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Accepted UPI app labels
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These labels are display-only text with no click handling, and the same three
                // appear in every state.
                listOf("Paytm", "PhonePe", "GPay").forEach { app ->
                    Text(
                        text = app,
                        modifier = Modifier
                            .background(
                                navy.copy(alpha = 0.04f),
                                RoundedCornerShape(6.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = hintColor.copy(alpha = 0.5f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            // This gap separates the app labels from the hint in every state.
            Spacer(modifier = Modifier.height(8.dp))

            // The scan hint is shown even when no UPI ID is set and no QR is displayed.
            Text(
                text = "किसी भी UPI ऐप से स्कैन करें",
                color = hintColor,
                fontSize = 12.sp
            )
        }
    }
}
