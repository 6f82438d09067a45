/*
 * Keeps the client passed at construction, typed as Any, and has no behavior of its own.
 */
package com.instacart.shopper.checkout.shop2bag

class Shop2BagPersistentPageRouletteImpl(
    val client: Any
)
