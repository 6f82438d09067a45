/*
 * Sheet action that feeds a RefundItemClick event into vm.processInput each time it is invoked.
 */
package com.instacart.shopper.picking.item.details

class RefundReplacementAction(private val vm: ItemDetailsVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(ItemDetailsEvent.RefundItemClick())
    }
}
