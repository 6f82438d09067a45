/*
 * Shows a cancelable confirmation alert each time it runs as a click handler. Only the call button
 * emits an event, CallCustomerEvent on the activity's event relay; cancel passes no action here.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.design.alert.Alert
import com.instacart.design.alert.AlertBuilder
import com.instacart.design.atoms.Text

internal class CallCustomerAlert(
    private val activity: ISStoreStatusDeliveryDetailsActivity
) : () -> Unit {

    override fun invoke() {
        val builder = AlertBuilder()
        builder.cancelable = true
        builder.description = Alert.Label(Text.fromResource(com.telvaren.fulfillment_utils.R.string.is_call_customer))
        builder.primaryAction(Text.fromResource(com.telvaren.fulfillment_utils.R.string.text_call)) {
            activity.events.accept(DeliveryDetailsEvent.CallCustomerEvent())
        }
        builder.secondaryAction(Text.fromResource(com.telvaren.coreui.R.string.is_cancel))
            .build().show(activity)
    }
}
