/*
 * Draws a payment card with a sample amount, a QR grid and a scan line sweeping over it. illoPay
 * starts an endless animation of a float and passes the resulting State into IlloPayCardContent.
 * IlloPayCardContent lays out the header, the amount, the QR box and the row of wallet chips. The
 * animated value is read only in the Canvas draw lambda built from that State, so illoPay's own
 * body never reads the current progress.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Keeps the progress as a State rather than a Float, so creating this object needs no read of the
 * current value. The only use of scanProgress here is as the key and argument of the remembered
 * draw lambda.
 */
private class IlloPayCardContent(
    private val scanProgress: State<Float>
) {

    /**
     * Content is an extension on ColumnScope, so it can be called only inside a Column's content
     * lambda. illoPay supplies that scope and this instance as the receiver.
     */
    @Composable
    fun ColumnScope.Content() {
        // The card is 220 dp wide and this Column adds 16 dp of padding on each side, which leaves
        // 188 dp for content. The 140 dp QR box therefore fits, centred, with 24 dp to spare on
        // each side.
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // ── Card header ──
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Scan to Pay",
                    color = CardStyle.textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "UPI",
                    color = CardStyle.accentColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(Modifier.height(8.dp))

            // ── Amount ──
            Row(verticalAlignment = Alignment.Top) {
                // The Row aligns its children to the top, and the 5 dp top padding lowers the 15
                // sp currency sign so it sits lower beside the 32 sp amount.
                Text(
                    text = "₹",
                    modifier = Modifier.padding(top = 5.dp),
                    color = CardStyle.textColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "70",
                    color = CardStyle.textColor,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }

            Spacer(Modifier.height(8.dp))

            // ── QR code area ──
            Box(
                modifier = Modifier
                    .size(140.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(CardStyle.whiteColor)
                    .border(1.dp, Color(0xFFEEEEEE), RoundedCornerShape(8.dp))
            ) {
                // The Box draws its children in order, so the grid goes down first and the Canvas
                // paints over it. The draw lambda is remembered with scanProgress as its key, so it
                // is rebuilt only when a different state object arrives.
                CardStyle.qrGrid(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(6.dp)
                )

                // Overlay drawn from the observed state
                Canvas(
                    modifier = Modifier.fillMaxSize(),
                    onDraw = remember(scanProgress) { ScanLineDraw(scanProgress) }
                )
            }

            // This gap is 10 dp, a little larger than the two 8 dp gaps above it, and it separates
            // the QR box from the chips.
            Spacer(Modifier.height(10.dp))

            // ── UPI accepted rails ──
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each chip takes a label and a colour. spacedBy puts 6 dp between neighbouring
                // chips but adds no space at the ends of the row.
                CardStyle.upiChip("Paytm", Color(0xFF00BAF2))
                CardStyle.upiChip("PhonePe", Color(0xFF5F259F))
                CardStyle.upiChip("GPay", Color(0xFF34A853))
            }
        }
    }
}

/** The payment slide's card: a sample UPI QR with a scan line moving over it. */
@Composable
fun illoPay() {
    // The float runs from 0f to 1f over 1600 ms at constant speed, then Reverse plays it back from
    // 1f to 0f. One full pass down and back takes 3200 ms, and it repeats for as long as this
    // composable stays in the composition.
    val scan = rememberInfiniteTransition().animateFloat(
        0f, 1f, infiniteRepeatable(tween(1600, easing = LinearEasing), RepeatMode.Reverse),
    )
    // The outer Box fills the space it is given and centres the fixed-width card inside it.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(Modifier.width(220.dp).background(CardStyle.whiteColor, RoundedCornerShape(16.dp))) {
            // with() makes the new IlloPayCardContent the receiver, and the Column lambda already
            // provides ColumnScope. Together these give Content both of the receivers it needs.
            with(IlloPayCardContent(scan)) { Content() }
        }
    }
}
