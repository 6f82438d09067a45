/*
 * Loads the screen by fetching the batch, the unattended-order transition and the first
 * screen-details response in parallel. It then hands the three results together to
 * ScreenLoadCombineFunction, which may emit one ScreenLoad result or none.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Singles

class ScreenLoadFunction(private val vm: CustomerMiaToUnattendedVM) : Function<CustomerMiaToUnattendedEvent.ScreenLoad, Observable<CustomerMiaToUnattendedResult>> {
    /**
     * firstOrError takes only the first screen-details emission and fails the load if that stream
     * completes without emitting.
     */
    override fun apply(event: CustomerMiaToUnattendedEvent.ScreenLoad): Observable<CustomerMiaToUnattendedResult> {
        // All three sources must succeed, and an error from any one fails the whole load.
        return Singles.zip(
            vm.batchApi.batchOnce(vm.batchId, true).map(ScreenLoadBatch),
            vm.orderTransitionService.getOrderTransition(vm.batchId, vm.deliveryId, false),
            vm.omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError()
        ).flatMapObservable(ScreenLoadCombineFunction(vm))
    }
}
