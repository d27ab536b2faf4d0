package app.ui.composables

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns a click handler that scrolls forward before the last page of CardStyle.pages and calls
 * onLastPage on the last page.
 */
fun PagerScrollToNextLambda(
    page: Int,
    scope: CoroutineScope,
    onLastPage: () -> Unit,
    pagerState: PagerState
): () -> Unit = {
    val lastIndex = CardStyle.pages.size - 1
    if (page < lastIndex) {
        scope.launch {
            ScrollToNextPageCoroutine(pagerState, page)
        }
    } else {
        onLastPage()
    }
}
