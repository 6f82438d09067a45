/*
 * Holds a single untyped client value as a public read-only property.
 */
package com.instacart.shopper.checkout.payment.bypass

class CheckoutPaymentBypassRouletteImpl(
    val client: Any,
)
