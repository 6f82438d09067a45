/*
 * Sheet action that feeds a DismissModal event into vm.processInput each time it is invoked.
 */
package com.instacart.shopper.picking.item.details

class DismissReplacementAction(private val vm: ItemDetailsVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(ItemDetailsEvent.DismissModal())
    }
}
