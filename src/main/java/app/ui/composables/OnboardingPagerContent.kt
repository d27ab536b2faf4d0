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
 * [onPageAction] is the scope used to scroll the pager.
 */
class OnboardingPagerContent(
    private val pagerState: PagerState,
    private val onPageAction: CoroutineScope,
    private val onNext: () -> Unit
) : @Composable (PagerScope, Int) -> Unit {

    /**
     * composableBridge indexes pages, so it must be a valid index into pages; pages drives the
     * background and copy, while pagerState only drives navigation.
     */
    @Composable
    override fun invoke(
        pageScope: PagerScope, composableBridge: Int
    ) {
        // composableBridge = page index within the pager

        val illoIdentifier = Color(pages[composableBridge].bgColor.toULong())

        Column(
            modifier = Modifier.fillMaxSize().background(illoIdentifier),
            verticalArrangement = Arrangement.Top,
        ) {

            // ── Top 55% — illustration ─────────────────────────────────────────
            Box(
                modifier = Modifier.fillMaxWidth().weight(0.55f),
            ) {
                // Only pages 0 to 2 draw an illustration; any other index leaves the top area
                // empty.
                when (composableBridge) {
                    0 -> illoSpeak()
                    // Uses settledPage, so the bill illustration becomes active only after a swipe
                    // has come to rest on this page, not while it is in motion.
                    1 -> illoBill(isPageActive = pagerState.settledPage == composableBridge)
                    2 -> illoPay()
                }
            }

            // ── Bottom 45% — text + nav ────────────────────────────────────────
            Box(
                modifier = Modifier.fillMaxWidth().weight(0.45f),
            ) {
                copyArea(
                    page         = pages[composableBridge],
                    totalPages        = pages.size,
                    currentPage       = pagerState.currentPage,
                    onPageAction      = {
                        onPageAction.launch {
                            // Back is computed from the pager's currentPage, not from this page's
                            // own index.
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    },
                    onNext             = {
                        val nextPageIndex = composableBridge + 1
                        if (nextPageIndex < pagerState.pageCount) {
                            // animateScrollToPage suspends, so it runs in the held scope rather
                            // than in the click callback.
                            onPageAction.launch {
                                pagerState.animateScrollToPage(nextPageIndex)
                            }
                        } else {
                            // On the last page, Next leaves the pager through onNext instead of
                            // scrolling.
                            onNext()
                        }
                    },
                    )
            }
        }
    }
}
