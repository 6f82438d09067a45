/*
 * Click callback that sends a new ChooseDifferentReplacement event to the handler on each call.
 */
package com.instacart.shopper.picking.item.details

private class ChooseReplacementClick(private val onClick: (ItemDetailsEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick(ItemDetailsEvent.ChooseDifferentReplacement())
    }
}
