/*
 * Binds one Shop2BagEvent to a handler, so invoking this callback feeds that event into
 * processInput.
 */
package com.instacart.shopper.checkout.shop2bag

internal class InfoSheetSecondaryClickAction(
    private val processInput: (Shop2BagEvent) -> Unit,
    private val secondaryClickEvent: Shop2BagEvent,
) : (() -> Unit) {
    override fun invoke() {
        processInput(secondaryClickEvent)
    }
}
