/*
 * Bag edit icon click handler; it emits EditBagsEvent on the activity's event relay.
 */
package com.instacart.shopper.store_status.order_details

internal class EditBagsAction(private val activity: ISStoreStatusDeliveryDetailsActivity) : () -> Unit {

    override fun invoke() {
        activity.events.accept(DeliveryDetailsEvent.EditBagsEvent())
    }
}
