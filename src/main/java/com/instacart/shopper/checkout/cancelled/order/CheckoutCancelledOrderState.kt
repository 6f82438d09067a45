/*
 * Immutable state for the cancelled-order screen; its defaults describe a screen still loading,
 * with empty text, no items and no error.
 */
package com.instacart.shopper.checkout.cancelled.order

data class CheckoutCancelledOrderState(
    val isLoading: Boolean = true,
    val title: String = "",
    val subtitle: String = "",
    val items: List<Item> = listOf(),
    val primaryButtonText: String = "",
    val throwable: Throwable? = null,
) {
    data class Item(
        val imageUrl: String = "",
        val name: String = "",
        val subtitle: String = ""
    )
}
