/*
 * Click handler that reports a tap on the undeliverable button.
 */
package com.instacart.shopper.delivering.activedelivery

internal class UndeliverableButtonClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.UndeliverableClicked())
    }
}
