/*
 * Suspending function object that animates the pager to one page past the page number captured at
 * construction.
 */
package app.ui.composables

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToNextPageCoroutine(private val pagerState: PagerState, private val currentPage: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { pagerState.animateScrollToPage(currentPage + 1) }
}
