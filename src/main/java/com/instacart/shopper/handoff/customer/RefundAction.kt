/*
 * Callable that starts a refund in the activity with the delivery's batch and delivery ids.
 */
package com.instacart.shopper.handoff.customer

class RefundAction(
    private val activity: ISPSHandoffListActivity,
    private val delivery: ISPSHandoffListVm.ISOrderDeliveryVs,
) : () -> Unit {
    override fun invoke() {
        activity.startRefund(delivery.batchId, delivery.deliveryId)
    }
}
