/*
 * Sheet callback that feeds a DismissModal event back into the view model's input.
 */
package com.instacart.shopper.picking.item.details

internal class ItemFoundDismissAction(
    private val vm: ItemDetailsVM
) : () -> Unit {
    override operator fun invoke() {
        vm.processInput(ItemDetailsEvent.DismissModal())
    }
}
