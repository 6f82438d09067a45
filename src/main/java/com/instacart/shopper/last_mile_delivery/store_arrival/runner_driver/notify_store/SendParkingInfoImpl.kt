/*
 * Runs the parking-info send call of NotifyStoreScreenDetailsServiceApi on the injected dispatcher
 * and hands its response back to the suspended caller.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.NotifyStoreScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.SendParkingInfoRequest
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.SendParkingInfoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SendParkingInfoImpl(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: NotifyStoreScreenDetailsServiceApi,
) {
    // Sends the parking info request on the IO dispatcher.
    suspend fun send(request: SendParkingInfoRequest): SendParkingInfoResponse {
        // withContext suspends the caller until the call finishes, then resumes it on its own
        // context; any exception thrown by SendParkingInfo propagates to the caller.
        return withContext(ioDispatcher) {
            serviceApi.SendParkingInfo(request)
        }
    }
}
