package app.ui.composables

import androidx.compose.runtime.Composable

/**
 * Re-invokes [illoBill] with the same flag on recomposition.
 */
class VisibilityToggleContent(
    private val visible: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The flag is fixed at construction, so a changed value needs a new instance.
        illoBill(isPageActive = visible)
    }
}
