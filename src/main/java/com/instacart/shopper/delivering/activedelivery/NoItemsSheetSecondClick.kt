/*
 * Click handler for the other no-items sheet button; it also sends ModalSheetDelegate.
 */
package com.instacart.shopper.delivering.activedelivery

internal class NoItemsSheetSecondClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.ModalSheetDelegate())
    }
}
