/*
 * Sheet callback that feeds an UpdateItemAmountClick event back into the view model's input.
 */
package com.instacart.shopper.picking.item.details

internal class ItemFoundUpdateAmountAction(
    private val vm: ItemDetailsVM
) : () -> Unit {
    override operator fun invoke() {
        vm.processInput(ItemDetailsEvent.UpdateItemAmountClick())
    }
}
