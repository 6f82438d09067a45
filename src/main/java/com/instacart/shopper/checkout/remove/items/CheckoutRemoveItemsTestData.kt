/*
 * Builds a fully loaded CheckoutRemoveItemsState with fixed title, subtitle, button text and two
 * identical items, so the screen can be rendered without the VM supplying data.
 */
package com.instacart.shopper.checkout.remove.items

/**
 * isLoading is set to false because the default is true, and each item name carries inline strong
 * markup around the quantity.
 */
internal val testViewStateData: CheckoutRemoveItemsState = CheckoutRemoveItemsState(
    isLoading = false,
    title = "Return Items",
    subtitle = "There was a problem checking out these items. Please return the items to a store associate.",
    primaryButtonText = "Items returned",
    items = listOf(
        CheckoutRemoveItemsState.Item(
            imageUrl = "https://shorturl.at/lyY58",
            name = "<strong>2 x</strong> Honeycrisp Apple",
            subtitle = "About 0.37 lb each"
        ),
        CheckoutRemoveItemsState.Item(
            imageUrl = "https://shorturl.at/lyY58",
            name = "<strong>2 x</strong> Honeycrisp Apple",
            subtitle = "About 0.37 lb each"
        )
    )
)
