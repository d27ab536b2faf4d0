package com.mitefen.domain.model

/** One line of the cart: an item at its price, and how many of it. */
data class CartItem(
    val id: String,
    val name: String,
    val price: Double,
    val quantity: Int,
)
