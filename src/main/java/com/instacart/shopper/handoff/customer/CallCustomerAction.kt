/*
 * Callable that asks the handoff list activity to call one delivery's customer.
 */
package com.instacart.shopper.handoff.customer

class CallCustomerAction(
    private val activity: ISPSHandoffListActivity,
    private val delivery: ISPSHandoffListVm.ISOrderDeliveryVs,
) : () -> Unit {
    override fun invoke() {
        activity.callCustomer(delivery.deliveryId)
    }
}
