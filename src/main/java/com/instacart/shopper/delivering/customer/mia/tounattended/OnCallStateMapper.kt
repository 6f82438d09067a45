package com.instacart.shopper.delivering.customer.mia.tounattended

import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryTransitionResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * After a call transition is created, saves the called flag and then emits Call for the state's
 * delivery. A failed save reaches the caller's error handler.
 */
internal class OnCallStateMapper(
    private val vm: CustomerMiaToUnattendedVM,
    private val state: ViewState
) : Function<CreateOrderDeliveryTransitionResponse, ObservableSource<CustomerMiaToUnattendedResult>> {
    override fun apply(response: CreateOrderDeliveryTransitionResponse): ObservableSource<CustomerMiaToUnattendedResult> {
        return vm.orderDeliveryApi
            .updateDeliverySetting(EnableDeliverySetting, vm.deliveryId)
            .andThen(Observable.just<CustomerMiaToUnattendedResult>(CustomerMiaToUnattendedResult.Call(state.delivery!!)))
    }
}
