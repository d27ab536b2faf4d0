/*
 * Pure list functions for the cart; neither changes its input list.
 */
package app.cart

import com.mitefen.domain.model.CartItem

/** Adds [item] to the cart: to the quantity of the line with its id, or as a new line. */
fun mergeItem(items: List<CartItem>, item: CartItem): List<CartItem> =
    if (items.none { it.id == item.id }) items + item
    else items.map { if (it.id == item.id) it.copy(quantity = it.quantity + item.quantity) else it }

/**
 * Sums price times quantity: lines at 20.0×3 and 5.5×2 give 71.0, and an empty cart gives 0.0.
 */
fun cartTotal(items: List<CartItem>): Double = items.sumOf { it.price * it.quantity }
