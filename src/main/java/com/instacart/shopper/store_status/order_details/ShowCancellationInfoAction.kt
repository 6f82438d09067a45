/*
 * Cancel button handler used when cancelling isn't allowed; it shows the activity's cancellation
 * information.
 */
package com.instacart.shopper.store_status.order_details

internal class ShowCancellationInfoAction(
    val activity: ISStoreStatusDeliveryDetailsActivity
) : () -> Unit {

    override fun invoke() {
        activity.showOrderCancellationInformation()
    }
}
