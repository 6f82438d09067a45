/*
 * Click callback that sends a new UpdateReplacementEvent to the handler on each call.
 */
package com.instacart.shopper.picking.item.details

private class UpdateReplacementClick(
    private val onClick: (ItemDetailsEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(ItemDetailsEvent.UpdateReplacementEvent())
    }
}
