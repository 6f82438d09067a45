/*
 * Cancel-button click handler: after the activity's confirmation, it sends CancelOrder straight to
 * the view model and bypasses the event relay.
 */
package com.instacart.shopper.store_status.order_details

internal class ConfirmCancelOrderAction(
    val activity: ISStoreStatusDeliveryDetailsActivity
) : () -> Unit {

    override fun invoke() {
        activity.showOrderCancellationConfirmation {
            activity.viewModel.processInput(DeliveryDetailsEvent.CancelOrder())
        }
    }
}
