package app.ui.composables

import androidx.compose.runtime.Composable
import app.checkout.AppState
import app.checkout.Confirmed
import app.snapshot.DayRating
import s3.c_2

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
        // Branches are tested in order and the first match wins. Content matching no branch draws
        // nothing.
        when (content) {
            is Confirmed -> ConfirmedScreen(confirmed = content)
            is DayRating -> greetingCard(day = content)
            is c_2<*, *> -> LanguageSelectionScreen(t = content)
            is Function2<*, *, *> -> FirstSuccessBottomSheet(content = content)
            is AppState -> KmTopBar(rating = extra1, app = content)
            is List<*> -> UdharTotalHeader(models = content)
        }
    }
}
