/*
 * Click handler that reports a gift item tap to the event consumer.
 */
package com.instacart.shopper.delivering.activedelivery

internal class GiftItemClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.GiftItemClick())
    }
}
