/*
 * Picks one screen composable by the runtime type of the wrapped value; extra1 is passed along
 * only as the item count for AppState content.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.checkout.AppState
import app.checkout.Confirmed
import app.model.DayRating
import com.mitefen.data.db.entity.UdharEntity

/**
 * Calls the composable that matches the type of the wrapped content.
 */
private class ComposableWrapper(
    private val content: Any,
    private val extra1: Int = 0,
    private val extra2: Int = 0
) {
    @Composable
    operator fun invoke() {
        // The first matching branch wins, and content of any type not listed renders nothing,
        // because this when has no else branch.
        when (content) {
            is Confirmed -> ConfirmedScreen(confirmed = content)
            is DayRating -> GreetingCard(rating = content)
            is Function1<*, *> -> LanguageSelectionScreen(onSelect = content as (String) -> Unit)
            is Function2<*, *, *> -> FirstSuccessBottomSheet(onDismiss = content as (String, String) -> Unit)
            is AppState -> KmTopBar(itemCount = extra1, state = content)
            is List<*> -> UdharTotalHeader(pendingItems = content as List<UdharEntity>)
        }
    }
}
