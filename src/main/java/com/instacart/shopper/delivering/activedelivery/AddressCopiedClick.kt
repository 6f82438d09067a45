/*
 * Click handler that reports an address-copied event to the event consumer.
 */
package com.instacart.shopper.delivering.activedelivery

internal class AddressCopiedClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.AddressCopied())
    }
}
