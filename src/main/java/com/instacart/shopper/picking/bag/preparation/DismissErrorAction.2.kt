package com.instacart.shopper.picking.bag.preparation

class DismissErrorAction(
    private val vm: BagPreparationVM
) : () -> Unit {
    override fun invoke() {
        // Each call sends a newly created DismissError event to the view model.
        vm.processInput(BagPreparationEvent.DismissError())
    }
}
