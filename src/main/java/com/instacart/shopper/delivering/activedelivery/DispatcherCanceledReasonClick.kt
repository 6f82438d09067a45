/*
 * Click handler for the undeliverable-reason choice. It sends an UndeliverableReasonSelected event
 * with the reason DISPATCHER_CANCELED.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivering.state.rpc.notdelivered.NotDeliveredReason

internal class DispatcherCanceledReasonClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        eventConsumer(Event.UndeliverableReasonSelected(NotDeliveredReason.DISPATCHER_CANCELED))
    }
}
