/*
 * Provides a fixed, fully loaded sample state with two items for the scaffold preview.
 */
package com.instacart.shopper.checkout.cancelled.order

/**
 * isLoading is false here, unlike the state default of true; item names embed strong tags around
 * the quantity prefix, and the subtitle splits into two paragraphs with a double newline.
 */
val testViewStateData: CheckoutCancelledOrderState = CheckoutCancelledOrderState(
    isLoading = false,
    title = "Order cancelled",
    subtitle = "There was an issue with the customer's payment, so this order has been canceled.\n\nReturn all items to the Member Services Counter. You will still receive the base pay (excluding tip) for this order.",
    items = listOf(
        CheckoutCancelledOrderState.Item(
            imageUrl = "https://shorturl.at/lyY58",
            name = "<strong>2 x</strong> Honeycrisp Apple",
            subtitle = "About 0.37 lb each"
        ),
        CheckoutCancelledOrderState.Item(
            imageUrl = "https://shorturl.at/lyY58",
            name = "<strong>8 lbs ×</strong> Organic Bell Pepper Green",
            subtitle = "About 0.37 lb each"
        )
    ),
    primaryButtonText = "Items returned",
)
