/*
 * Click handler for a no-items sheet button; it sends ModalSheetDelegate.
 */
package com.instacart.shopper.delivering.activedelivery

internal class NoItemsSheetFirstClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.ModalSheetDelegate())
    }
}
