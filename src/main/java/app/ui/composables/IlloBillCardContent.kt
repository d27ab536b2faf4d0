/*
 * Draws a sample bill card whose two item lines and total each animate into view once their own
 * boolean state turns true. illoBill owns the three states and passes them to a StagedReveal
 * effect keyed on isPageActive. It also wraps IlloBillCardContent in a fixed-width white rounded
 * card. The content class only reads the states, so what appears and when is decided entirely by
 * whoever writes them; reading .value during composition makes each flip recompose the card.
 */
package app.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.composables.CardStyle.accentColor
import app.ui.composables.CardStyle.textColor

/**
 * Content of the illustrated bill card: a header row with an "AUTO" badge,
 * followed by three sections that fade in (the first two also slide in)
 * once their visibility states become true.
 */
class IlloBillCardContent(
    private val firstLineVisible: MutableState<Boolean>,
    private val secondLineVisible: MutableState<Boolean>,
    private val totalVisible: MutableState<Boolean>,
) {
    /**
     * As a ColumnScope extension it can only be called where a ColumnScope receiver is in hand, as
     * in illoBill's with block around this content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 18.dp)) {
            // Header row: title and "AUTO" badge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // SpaceBetween keeps this title at the left edge and the badge at the right edge
                // whatever the title's width.
                Text(
                    text = "आज का बिल",
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Background comes before padding in the chain, so the accent fill also covers the
                // 7 by 2 dp padding around the label.
                Box(
                    modifier = Modifier
                        .background(accentColor, RoundedCornerShape(4.dp))
                        .padding(horizontal = 7.dp, vertical = 2.dp),
                ) {
                    Text(
                        text = "AUTO",
                        color = White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = 0.8.sp,
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Each item line fades in over 260 ms while sliding up from half its own height below,
            // so a 40 px tall line starts 40 / 2 = 20 px lower. While its state is false the line
            // is not composed and takes no space, so the lines after it sit higher.
            AnimatedVisibility(
                visible = firstLineVisible.value,
                enter = fadeIn(animationSpec = tween(260)) +
                    slideInVertically(animationSpec = tween(260), initialOffsetY = { it / 2 }),
                content = { BillLine("Sugar 1kg", "₹45") },
            )

            AnimatedVisibility(
                visible = secondLineVisible.value,
                enter = fadeIn(animationSpec = tween(260)) +
                    slideInVertically(animationSpec = tween(260), initialOffsetY = { it / 2 }),
                content = { BillLine("Milk 500ml", "₹25") },
            )

            // The total only fades in, without a slide, and shows whenever totalVisible is true,
            // whatever the two line states are.
            AnimatedVisibility(
                visible = totalVisible.value,
                enter = fadeIn(animationSpec = tween(260)),
                content = { with(TotalAmountRow) { invoke() } },
            )
        }
    }
}

/** One line of the sample bill: item on the left, price on the right. */
@Composable
private fun BillLine(name: String, price: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(name, color = textColor, fontSize = 13.sp)
        Text(price, color = textColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The bill slide's card; its lines come in one by one once the page has settled. */
@Composable
fun illoBill(isPageActive: Boolean) {
    // remember keeps these flags across recompositions, so once set they stay set until something
    // writes false; all start false, so the card first shows only its header.
    val first = remember { mutableStateOf(false) }
    val second = remember { mutableStateOf(false) }
    val total = remember { mutableStateOf(false) }
    // The effect restarts whenever isPageActive changes, cancelling the running block and
    // launching a new StagedReveal built from the current flag and the same three states.
    LaunchedEffect(isPageActive, block = StagedReveal(isPageActive, first, second, total))
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(Modifier.width(260.dp).background(CardStyle.whiteColor, RoundedCornerShape(16.dp))) {
            with(IlloBillCardContent(first, second, total)) { invoke() }
        }
    }
}
