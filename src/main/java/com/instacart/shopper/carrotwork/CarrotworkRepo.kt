/*
 * Wraps the full-screen takeover service call in a suspend function and exposes the IO dispatcher
 * that CarrotworkDelegateImpl runs it on. Each call sends a newly built, default-constructed
 * request.
 */
package com.instacart.shopper.carrotwork

import instacart.fulfillment.public_apis.full_screen_takeover.v1.FullScreenTakeoverServiceApi
import instacart.fulfillment.public_apis.full_screen_takeover.v1.GetFullScreenTakeoverRequest
import instacart.fulfillment.public_apis.full_screen_takeover.v1.GetFullScreenTakeoverResponse
import kotlinx.coroutines.CoroutineDispatcher

class CarrotworkRepo(
    private val fullScreenTakeoverServiceApi: FullScreenTakeoverServiceApi,
    val ioCoroutineDispatcher: CoroutineDispatcher
) {

    suspend fun getFullscreenTakeover(): GetFullScreenTakeoverResponse {
        return fullScreenTakeoverServiceApi.GetFullScreenTakeover(GetFullScreenTakeoverRequest())
    }
}
