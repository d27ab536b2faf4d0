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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of the illustrated bill card: a header row with an "AUTO" badge,
 * followed by three sections that fade in (the first two also slide in)
 * once their visibility states become true.
 */
class IlloBillCardContent(
    private val headerVisible: MutableState<Boolean>,
    private val amountVisible: MutableState<Boolean>,
    private val autoVisible: MutableState<Boolean>,
) {
    /**
     * The ColumnScope receiver means this can only be called inside a Column's content.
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
                Text(
                    text = "आज का बिल",
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Background comes before padding, so the accent fill covers the padded area
                // around the badge text.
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

            // This gap stays even while all three sections are hidden, so the header never sits
            // flush against them.
            Spacer(modifier = Modifier.height(16.dp))

            // Reading .value here recomposes the card when the flag flips. The slide starts the
            // section half its own height below its final place, so a 40px tall section starts
            // 20px lower. No exit is passed, so hiding uses AnimatedVisibility's default exit.
            AnimatedVisibility(
                visible = headerVisible.value,
                enter = fadeIn(animationSpec = tween(260)) +
                    slideInVertically(animationSpec = tween(260), initialOffsetY = { it / 2 }),
                content = ComposeLambdaSet6.content02,
            )

            // Same enter animation as the section above, so the two sections arrive alike.
            AnimatedVisibility(
                visible = amountVisible.value,
                enter = fadeIn(animationSpec = tween(260)) +
                    slideInVertically(animationSpec = tween(260), initialOffsetY = { it / 2 }),
                content = ComposeLambdaSet6.content03,
            )

            // Fades in only, with no slide, over the same 260 ms as the sections above.
            AnimatedVisibility(
                visible = autoVisible.value,
                enter = fadeIn(animationSpec = tween(260)),
                content = ComposeLambdaSet6.content04,
            )
        }
    }
}
