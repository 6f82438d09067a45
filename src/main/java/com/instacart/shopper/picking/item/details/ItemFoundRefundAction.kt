/*
 * Sheet callback that feeds a RefundItemClick event back into the view model's input.
 */
package com.instacart.shopper.picking.item.details

internal class ItemFoundRefundAction(
    private val vm: ItemDetailsVM
) : () -> Unit {
    override operator fun invoke() {
        vm.processInput(ItemDetailsEvent.RefundItemClick())
    }
}
