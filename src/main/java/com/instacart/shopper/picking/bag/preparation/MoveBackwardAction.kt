/*
 * Back action of the legacy flow, sending a MoveBackward event per tap.
 */
package com.instacart.shopper.picking.bag.preparation

class MoveBackwardAction(
    private val eventConsumer: (BagPreparationEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer(BagPreparationEvent.MoveBackward())
    }
}
