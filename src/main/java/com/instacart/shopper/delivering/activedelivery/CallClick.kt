/*
 * Click handler that forwards the Call quick action's event to the consumer.
 */
package com.instacart.shopper.delivering.activedelivery

internal class CallClick(private val eventConsumer: EventConsumer) : () -> Unit {
    override fun invoke() {
        eventConsumer(QuickActions.Call.event)
    }
}
