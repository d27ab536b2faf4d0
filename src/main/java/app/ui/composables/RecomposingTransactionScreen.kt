/*
 * Renders TransactionScreen through an invoke operator, using the two stored view models. It
 * implements no function type, so callers call instance() rather than passing it as () -> Unit.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import com.mitefen.app.CatalogViewModel
import com.mitefen.app.TransactionViewModel

/**
 * Re-invokes [TransactionScreen] with the same view models on recomposition.
 */
class RecomposingTransactionScreen(
    private val transactionViewModel: TransactionViewModel,
    private val catalogViewModel: CatalogViewModel,
) {
    @Composable
    operator fun invoke() {
        // Each call renders TransactionScreen again with the view models captured at construction.
        TransactionScreen(transactionViewModel, catalogViewModel)
    }
}
