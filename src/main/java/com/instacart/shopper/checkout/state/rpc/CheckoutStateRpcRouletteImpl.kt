/*
 * Declares a class that only keeps the given client in a public field.
 */
package com.instacart.shopper.checkout.state.rpc

class CheckoutStateRpcRouletteImpl(
    @JvmField val client: Any
)
