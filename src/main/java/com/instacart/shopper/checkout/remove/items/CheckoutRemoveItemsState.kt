package com.instacart.shopper.checkout.remove.items

/**
 * State of the screen that lists items which could not be checked out and must be returned.
 */
data class CheckoutRemoveItemsState(
    val isLoading: Boolean = true,
    val title: String = "",
    val subtitle: String = "",
    val items: List<Item> = emptyList(),
    val primaryButtonText: String = "",
    val throwable: Throwable? = null,
) {
    /**
     * One row of the list. Every field defaults to an empty string, and the name may contain
     * inline markup.
     */
    data class Item(
        val imageUrl: String = "",
        val name: String = "",
        val subtitle: String = "",
    )
}
