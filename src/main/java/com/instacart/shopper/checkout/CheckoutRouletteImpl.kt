/*
 * Wraps an untyped client reference that CheckoutRouteProvider casts before evaluating an
 * experiment.
 */
package com.instacart.shopper.checkout

class CheckoutRouletteImpl constructor(val client: Any) {

}
