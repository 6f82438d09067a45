/*
 * Click callback that sends one fixed event, chosen at construction, to the handler on each call.
 */
package com.instacart.shopper.picking.item.details

class PrimaryButtonClick(
    private val onClick: (ItemDetailsEvent) -> Unit,
    private val event: ItemDetailsEvent
) : () -> Unit {
    override fun invoke() {
        onClick(event)
    }
}
