/*
 * Sheet action that sends a ChooseDifferentReplacement event to vm.processInput each time it is
 * invoked.
 */
package com.instacart.shopper.picking.item.details

class ChooseDifferentReplacementAction(private val vm: ItemDetailsVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(ItemDetailsEvent.ChooseDifferentReplacement())
    }
}
