/*
 * Sealed supertype that gives every item spec a display name and a quantity for its title.
 */
package com.instacart.shopper.checkout.shop2bag

sealed interface OrderItemSpec {
    val _displayName: String
    val quantity: Int
}
