/*
 * Click handler that sends a new confirm-arrival event on each invocation.
 */
package com.instacart.shopper.delivering.activedelivery

internal class ConfirmArrivalClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.ConfirmArrivalClicked())
    }
}
