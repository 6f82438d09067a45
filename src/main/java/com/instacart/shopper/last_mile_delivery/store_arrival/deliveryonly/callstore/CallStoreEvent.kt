/*
 * Sealed set of inputs the call-store screen feeds into its MVI flow; each is a data-less class,
 * so instances compare by identity.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.shopper.mvi.MviEvent

sealed class CallStoreEvent : MviEvent() {
    class ScreenLoad : CallStoreEvent()

    class OnBack: CallStoreEvent()

    class StartCall: CallStoreEvent()

    class DismissCallingSheet: CallStoreEvent()

    class AssociateArrived: CallStoreEvent()

    class DismissError: CallStoreEvent()
}
