/*
 * Click handler that sends a transition-to-delivered event to the consumer.
 */
package com.instacart.shopper.delivering.activedelivery

internal class TransitionToDeliveredClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.TransitionToDelivered())
    }
}
