/*
 * Adapts a no-argument click callback into a StartShoppingClicked event sent to the given sink.
 */
package com.instacart.shopper.earnings.landing

internal class StartShoppingClickHandler(private val events: (EarningsEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        events(EarningsEvent.StartShoppingClicked)
    }
}
