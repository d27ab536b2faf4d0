package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.composables.CardStyle.pages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of one page of the onboarding pager: the page illustration on the
 * top 55% and the page text with its navigation on the bottom 45%.
 *
 * [scope] is the scope used to scroll the pager.
 */
class OnboardingPagerContent(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val onFinish: () -> Unit
) : @Composable (PagerScope, Int) -> Unit {

    /**
     * page indexes pages, so it must be a valid index into pages; pages drives the
     * background and copy, while pagerState only drives navigation.
     */
    @Composable
    override fun invoke(
        pageScope: PagerScope, page: Int
    ) {
        val backgroundColor = Color(pages[page].bgColor.toULong())

        Column(
            modifier = Modifier.fillMaxSize().background(backgroundColor),
            verticalArrangement = Arrangement.Top,
        ) {

            // ── Top 55% — illustration ─────────────────────────────────────────
            Box(
                modifier = Modifier.fillMaxWidth().weight(0.55f),
            ) {
                // Only pages 0 to 2 draw an illustration; any other index leaves the top area
                // empty.
                when (page) {
                    0 -> illoSpeak()
                    // Uses settledPage, so the bill illustration becomes active only after a swipe
                    // has come to rest on this page, not while it is in motion.
                    1 -> illoBill(isPageActive = pagerState.settledPage == page)
                    2 -> illoPay()
                }
            }

            // ── Bottom 45% — text + nav ────────────────────────────────────────
            Box(
                modifier = Modifier.fillMaxWidth().weight(0.45f),
            ) {
                copyArea(
                    page         = pages[page],
                    totalPages        = pages.size,
                    currentPage       = pagerState.currentPage,
                    onBack            = {
                        scope.launch {
                            // Back is computed from the pager's currentPage, not from this page's
                            // own index.
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    },
                    onNext             = {
                        val nextPageIndex = page + 1
                        if (nextPageIndex < pagerState.pageCount) {
                            // animateScrollToPage suspends, so it runs in the held scope rather
                            // than in the click callback.
                            scope.launch {
                                pagerState.animateScrollToPage(nextPageIndex)
                            }
                        } else {
                            // On the last page, Next leaves the pager through onFinish instead of
                            // scrolling.
                            onFinish()
                        }
                    },
                    )
            }
        }
    }
}
