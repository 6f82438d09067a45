/*
 * Sends a DismissError event; the secondary constructor routes it to the view model's
 * processInput.
 */
package com.instacart.shopper.picking.bag.preparation

class DismissErrorAction(
    private val eventConsumer: (BagPreparationEvent) -> Unit
) : () -> Unit {
    constructor(vm: BagPreparationVM) : this(vm::processInput)

    override fun invoke() {
        eventConsumer(BagPreparationEvent.DismissError())
    }
}
