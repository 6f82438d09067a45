/*
 * A no-argument callback that sends a SelectDeliveryFilter event carrying the filter fixed at
 * construction.
 */
package com.instacart.shopper.shopping.list

internal class SelectDeliveryFilterAction(
    private val eventConsumer: (ShoppingListEvent) -> Unit,
    private val filter: DeliveryFilter
) : () -> Unit {
    override fun invoke() {
        eventConsumer.invoke(ShoppingListEvent.SelectDeliveryFilter(filter))
    }
}
