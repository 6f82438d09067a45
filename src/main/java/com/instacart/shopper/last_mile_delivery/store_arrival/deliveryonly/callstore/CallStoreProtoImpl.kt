/*
 * Places the call-store request for the current batch. Invoking an instance builds a
 * CallStoreRequest from the batch id's value, calls the service with it and returns the service's
 * response.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.shopper.omega.transitioner.BatchId

import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreRequest
import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreResponse
import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreServiceApi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CallStoreProtoImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: CallStoreServiceApi,
    private val batchId: BatchId,
) {
    suspend operator fun invoke(): CallStoreResponse {
        // Switches to ioDispatcher so the service call runs off the caller's dispatcher; any
        // exception the call throws reaches the caller.
        return withContext(ioDispatcher) {
            val callStoreRequest = CallStoreRequest(batchId.value)
            serviceApi.CallStore(callStoreRequest)
        }
    }
}
