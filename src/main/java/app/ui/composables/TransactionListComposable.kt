package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.mitefen.app.TransactionViewModel

class TransactionListComposable(
    private var viewModel: TransactionViewModel,
    private var transactions: List<*>,
    private var onAdd: () -> Unit,
    private var onEdit: () -> Unit,
    private var enabled: Boolean,
    private var onFilter: (String) -> Unit,
    private var onDismiss: () -> Unit,
    private var `$changed`: Int,
    private var `$default`: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // The stored flags get their low bit set before being passed on. The changedFlags argument
        // is not used. $default goes to IdleScreen unchanged.
        val `$changed` = updateChangedFlags(this.`$changed` or 1)
        IdleScreen(
            viewModel,
            transactions,
            onAdd,
            onEdit,
            enabled,
            onFilter,
            onDismiss,
            composer,
            `$changed`,
            `$default`
        )
    }
}
