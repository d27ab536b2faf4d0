/*
 * A no-argument callback for a cart item's quantity click that forwards to the
 * TransactionViewModel's increment or decrement for that item.
 */
package app.ui.composables

import com.mitefen.app.TransactionViewModel
import com.mitefen.domain.model.CartItem

/** A cart card's quantity click: kind 1 adds one of the item, any other kind takes one away. */
class ItemActionLambda(
    private val viewModel: TransactionViewModel,
    private val item: CartItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = if (kind == 1) viewModel.incrementItem(item) else viewModel.decrementItem(item)
}
