/*
 * Sends a call-store request for the batch this object was built with, through the wait-in-car
 * screen service API.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar

import com.instacart.shopper.omega.transitioner.BatchId
import instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.CallStoreRequest
import instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.WaitInCarScreenDetailsServiceApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CallStoreProtoImpl @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: WaitInCarScreenDetailsServiceApi,
    private val batchId: BatchId) {

    /**
     * Runs on the injected dispatcher and returns whatever CallStore gives back for a request
     * built from the batch id's value.
     */
    suspend operator fun invoke() = withContext(ioDispatcher) {
        val request = CallStoreRequest(batchId.value)
        serviceApi.CallStore(request)
    }
}
