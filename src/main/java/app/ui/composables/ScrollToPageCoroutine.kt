/*
 * Suspending function object that animates the pager to the fixed target page given at
 * construction.
 */
package app.ui.composables

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPageCoroutine(private val pagerState: PagerState, private val targetPage: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { pagerState.animateScrollToPage(targetPage) }
}
