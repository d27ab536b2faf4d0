package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.checkout.Input
import app.data.CartItem
import com.mitefen.app.TransactionViewModel

class RecomposingContent(
    private val summary: Input,
    private val viewModel: TransactionViewModel,
    private val content: () -> Unit,
    private val items: List<CartItem>,
    private val changed: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Each call renders InputScreen from the values captured at construction, not from the
        // arguments passed to invoke.
        InputScreen(
            summary,
            viewModel,
            content,
            items
        )
    }
}
