/*
 * Runs the intro slides as a horizontal pager. PageCountLambda gives its page count, and an
 * OnboardingPagerContent, built from the pager state, a coroutine scope and onFinish, draws its
 * pages. A Skip button floats above the pager and calls onFinish directly. copyArea lays out one
 * slide's text, page dots and back/next buttons from the callbacks it is given. illoSpeak animates
 * three staggered rings that SpeakSlideDrawer paints on a Canvas.
 */
package app.ui.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The intro slides shown before the language step. Next on the last slide, and Skip on any
 * slide, call [onFinish].
 */
@Composable
fun OnboardingPager(onFinish: () -> Unit) {
    // The count is read through PageCountLambda, which returns CardStyle.pages.size on each call.
    val pagerState = rememberPagerState(pageCount = PageCountLambda)
    val scope = rememberCoroutineScope()
    // Keyed on all three inputs, so the content object is rebuilt only when one of them changes
    // and is otherwise reused across recompositions.
    val pageContent = remember(pagerState, scope, onFinish) { OnboardingPagerContent(pagerState, scope, onFinish) }
    Box(Modifier.fillMaxSize()) {
        // Called here rather than handed over as the page lambda: the class's composable invoke
        // takes the Composer that the pager's lambda passes on.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page -> pageContent(this, page) }
        // Placed after the pager in the Box, so it draws on top of the slides in the top-right
        // corner.
        TextButton(onClick = onFinish, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            with(SkipButtonLabel) { invoke() }
        }
    }
}

/** A slide's copy: headline in Hindi and English, body, page dots, then back and next. */
@Composable
fun copyArea(page: SplashSlide, totalPages: Int, currentPage: Int, onBack: () -> Unit, onNext: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 16.dp)) {
        Text(page.headlineHi, color = CardStyle.textColor, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text(page.headlineEn, color = CardStyle.textColor.copy(alpha = 0.65f), fontSize = 16.sp)
        Spacer(Modifier.height(12.dp))
        Text(page.body, color = CardStyle.textColor, fontSize = 14.sp)
        // The weighted spacer takes the leftover height and pushes the dots and buttons to the
        // bottom of the column.
        Spacer(Modifier.weight(1f))
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // One dot per page, with only currentPage fully opaque. With 4 pages and currentPage
            // 1, the second dot is at alpha 1 and the others at 0.2.
            repeat(totalPages) { i ->
                val alpha = if (i == currentPage) 1f else 0.2f
                Box(Modifier.size(8.dp).background(CardStyle.textColor.copy(alpha = alpha), CircleShape))
            }
        }
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // There is no Back on the first slide, and the spacer still keeps Next at the right
            // edge.
            if (currentPage > 0) {
                TextButton(onClick = onBack) { Text("← पीछे · Back", color = CardStyle.textColor) }
            }
            Spacer(Modifier.weight(1f))
            // greenCta switches Next to the accent colour instead of the text colour. Its label
            // stays white either way.
            Button(
                onClick = onNext,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (page.greenCta) CardStyle.accentColor else CardStyle.textColor,
                    contentColor = CardStyle.whiteColor,
                ),
            ) { with(CopyAreaLabel(page)) { Content() } }
        }
    }
}

/** The speak slide's picture: the mic on a bill sheet, with rings going out from the mic. */
@Composable
fun illoSpeak() {
    val rings = rememberInfiniteTransition()
    // Each ring runs from 0 to 1 over 1800 ms and starts i*600 ms late. Starts at 0, 600 and 1200
    // ms keep the rings a third of a cycle apart.
    val ripples = (0..2).map { i ->
        rings.animateFloat(0f, 1f, infiniteRepeatable(tween(1800, easing = LinearEasing), initialStartOffset = StartOffset(i * 600)))
    }
    Canvas(Modifier.fillMaxSize(), onDraw = SpeakSlideDrawer(ripples[0], ripples[1], ripples[2]))
}
