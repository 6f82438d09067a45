/*
 * Next-button action of the legacy step flow; each tap sends a LegacyMoveForward event.
 */
package com.instacart.shopper.picking.bag.preparation

class LegacyMoveForwardAction(
    private val eventConsumer: (BagPreparationEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer(BagPreparationEvent.LegacyMoveForward())
    }
}
