/*
 * Packs InputScreen's state, view model, voice-add callback and suggestions into an object typed
 * as a composable () -> Unit, so the screen can be passed wherever a no-argument composable is
 * expected.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.checkout.Input
import com.mitefen.domain.model.CartItem
import com.mitefen.app.TransactionViewModel

class RecomposingInputScreen(
    private val state: Input,
    private val viewModel: TransactionViewModel,
    private val onVoiceAdd: () -> Unit,
    private val suggestions: List<CartItem>,
    private val changed: Int,
    private val flags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each call renders InputScreen from the values captured at construction; invoke takes no
        // arguments.
        InputScreen(
            state,
            viewModel,
            onVoiceAdd,
            suggestions
        )
    }
}
