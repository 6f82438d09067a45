/*
 * Dismiss action of the undeliverable-reason sheet; it sends ModalSheetDelegate.
 */
package com.instacart.shopper.delivering.activedelivery

internal class UndeliverableReasonDismissClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.ModalSheetDelegate())
    }
}
