package com.instacart.shopper.picking.bag.preparation

/**
 * Clears the shown error and holds no state besides the event consumer.
 */
class DismissErrorAction(
    private val eventConsumer: (BagPreparationEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer(BagPreparationEvent.DismissError())
    }
}
