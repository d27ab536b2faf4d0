/*
 * Wraps an IdleScreen call as a composable () -> Unit. The constructor captures the screen's
 * arguments, and each invoke passes them on in order.
 */
package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.mitefen.app.TransactionViewModel
import com.mitefen.domain.model.CartItem

class RecomposingIdleScreen(
    private var viewModel: TransactionViewModel,
    private var chips: List<*>,
    private var onMicTap: () -> Unit,
    private var onManualEntry: () -> Unit,
    private var enabled: Boolean,
    private var onChipLongPress: (CartItem) -> Unit,
    private var onCatalogTap: () -> Unit,
    private var changed: Int,
    private var default: Int
) : @Composable () -> Unit {
    @Composable override operator fun invoke() {
        // Element types are erased, so this cast checks only that chips is a List. chips must
        // therefore already hold CartItem values.
        IdleScreen(
            viewModel,
            chips as List<CartItem>,
            onMicTap,
            onManualEntry,
            enabled,
            onChipLongPress,
            onCatalogTap
        )
    }
}
