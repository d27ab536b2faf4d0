/*
 * Renders one lazy-list entry by index, picking the card from kind: kind 0 shows a CartItem
 * through CartItemCard, and any other kind shows a UdharRecord through UdharRecordCard. The items
 * list and the view model passed in must match kind.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import app.actions.SettleUdharAction
import com.mitefen.domain.model.CartItem
import com.mitefen.data.db.entity.UdharEntity as UdharRecord
import com.mitefen.app.TransactionViewModel
import com.mitefen.app.UdharViewModel

class LazyItemContent(
    private val items: List<Any>,
    private val viewModel: ViewModel,
    private val kind: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The casts throw ClassCastException when items or viewModel do not match kind, and index
        // must fall within items or the lookup throws.
        when (kind) {
            0 -> {
                val item = items[index] as CartItem
                CartItemCard(
                    item = item,
                    onIncrement = ItemActionLambda(viewModel as TransactionViewModel, item, 1),
                    onDecrement = ItemActionLambda(viewModel as TransactionViewModel, item, 2)
                )
            }
            else -> {
                val record = items[index] as UdharRecord
                UdharRecordCard(
                    record = record,
                    onSettle = SettleUdharAction(7, viewModel as UdharViewModel, record)
                )
            }
        }
    }
}
