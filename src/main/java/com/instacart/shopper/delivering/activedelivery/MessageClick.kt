/*
 * Click handler that forwards the Message quick action's event to the consumer.
 */
package com.instacart.shopper.delivering.activedelivery

internal class MessageClick(private val eventConsumer: EventConsumer) : () -> Unit {
    override fun invoke() {
        eventConsumer(QuickActions.Message.event)
    }
}
