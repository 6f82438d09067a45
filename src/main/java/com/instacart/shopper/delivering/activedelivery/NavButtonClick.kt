/*
 * Click handler that forwards the Navigate quick action's event to the consumer.
 */
package com.instacart.shopper.delivering.activedelivery

internal class NavButtonClick(private val eventConsumer: EventConsumer) : () -> Unit {
    override fun invoke() {
        eventConsumer(QuickActions.Navigate.event)
    }
}
