package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.mitefen.app.TransactionViewModel
import com.mitefen.domain.model.CartItem

class TransactionListComposable(
    private var viewModel: TransactionViewModel,
    private var transactions: List<*>,
    private var onAdd: () -> Unit,
    private var onEdit: () -> Unit,
    private var enabled: Boolean,
    private var onFilter: (CartItem) -> Unit,
    private var onDismiss: () -> Unit,
    private var changed: Int,
    private var default: Int
) : @Composable () -> Unit {
    @Composable override operator fun invoke() {
        IdleScreen(
            viewModel,
            transactions as List<CartItem>,
            onAdd,
            onEdit,
            enabled,
            onFilter,
            onDismiss
        )
    }
}
