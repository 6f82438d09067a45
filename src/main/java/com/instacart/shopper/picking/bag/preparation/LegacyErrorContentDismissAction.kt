/*
 * Forwards a fresh DismissError event to the consumer on every invocation.
 */
package com.instacart.shopper.picking.bag.preparation

class LegacyErrorContentDismissAction(
    private val eventConsumer: (BagPreparationEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer(BagPreparationEvent.DismissError())
    }
}
