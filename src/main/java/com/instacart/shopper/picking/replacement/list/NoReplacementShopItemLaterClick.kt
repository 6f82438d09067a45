/*
 * Turns a no-argument click into a new ShopItemLaterClick event and sends it to the given
 * consumer.
 */
package com.instacart.shopper.picking.replacement.list

private class NoReplacementShopItemLaterClick(
    private val eventConsumer: (ReplacementListEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        eventConsumer(ReplacementListEvent.ShopItemLaterClick())
    }
}
