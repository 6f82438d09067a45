/*
 * Callable that reports a missing customer for one delivery to the handoff list activity.
 */
package com.instacart.shopper.handoff.customer

class NoCustomerAction(
    private val activity: ISPSHandoffListActivity,
    private val delivery: ISPSHandoffListVm.ISOrderDeliveryVs,
) : () -> Unit {
    override fun invoke() {
        activity.noCustomerClicked(delivery)
    }
}
