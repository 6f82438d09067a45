/*
 * Click handler that sends a remove-alert event to the consumer.
 */
package com.instacart.shopper.delivering.activedelivery

internal class RemoveAlertClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.RemoveAlert())
    }
}
