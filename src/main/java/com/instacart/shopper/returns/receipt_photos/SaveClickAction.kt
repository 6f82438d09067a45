/*
 * Sends a fresh save-click event to the consumer on each call.
 */
package com.instacart.shopper.returns.receipt_photos

internal class SaveClickAction(private val eventConsumer: (Event) -> Unit) : () -> Unit {
    override fun invoke() {
        eventConsumer(Event.SaveClicked())
    }
}
