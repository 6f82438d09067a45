/*
 * Holds a single untyped client value and declares no behavior of its own.
 */
package com.instacart.shopper.checkout.intro

class CheckoutIntroRouletteImpl(val client: Any)
