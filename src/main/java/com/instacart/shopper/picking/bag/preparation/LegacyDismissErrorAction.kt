/*
 * Sends a new DismissError event to the given consumer each time it is invoked.
 */
package com.instacart.shopper.picking.bag.preparation

class LegacyDismissErrorAction(
    private val eventConsumer: (BagPreparationEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer(BagPreparationEvent.DismissError())
    }
}
