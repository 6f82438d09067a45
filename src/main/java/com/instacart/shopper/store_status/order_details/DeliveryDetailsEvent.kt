/*
 * Lists the inputs the delivery details flow accepts as MviEvent subclasses.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.mvi.MviEvent

sealed class DeliveryDetailsEvent : MviEvent() {

    /**
     * These events are plain classes, so two instances compare equal only when identical.
     */
    class LoadEvent : DeliveryDetailsEvent()

    class EditBagsEvent : DeliveryDetailsEvent()

    class BackClickEvent : DeliveryDetailsEvent()

    class CancelOrder : DeliveryDetailsEvent()

    // Initiate manual handoff
    class ManualHandoffEvent : DeliveryDetailsEvent()

    // Initiate call customer action
    class CallCustomerEvent : DeliveryDetailsEvent()
}
