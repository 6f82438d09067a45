/*
 * Sheet action that feeds an UpdateItemAmountClick event into vm.processInput each time it is
 * invoked.
 */
package com.instacart.shopper.picking.item.details

class UpdateReplacementAmountAction(private val vm: ItemDetailsVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(ItemDetailsEvent.UpdateItemAmountClick())
    }
}
