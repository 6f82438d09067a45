/*
 * Turns the clocking service's three calls into suspend functions. Each one sends a request built
 * with no arguments and returns the service's response unchanged. The only state is the two
 * constructor dependencies, so any of the calls may be made in any order.
 */
package com.instacart.shopper.carrotwork

import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockInRequest
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockInResponse
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockOutRequest
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockOutResponse
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingServiceApi
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.GetClockingScreenRequest
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.GetClockingScreenResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Both dependencies are public vals, so callers can reach the API and the dispatcher directly.
 */
class ClockInOutRepo constructor(
    val clockingServiceApi: ClockingServiceApi,
    val ioCoroutineDispatcher: CoroutineDispatcher) {

    // Each call runs on the IO dispatcher.
    suspend fun clockIn(): ClockInResponse {
        return withContext(ioCoroutineDispatcher) {
            clockingServiceApi.ClockIn(ClockInRequest())
        }
    }

    /**
     * This suspends the caller until the response arrives, and withContext rethrows any exception
     * the API call throws.
     */
    suspend fun clockOut(): ClockOutResponse {
        return withContext(ioCoroutineDispatcher) {
            clockingServiceApi.ClockOut(ClockOutRequest())
        }
    }

    /**
     * This fetches the clocking screen's data, which ClockInOutResult.LoadResult carries.
     */
    suspend fun getClockInOut(): GetClockingScreenResponse {
        return withContext(ioCoroutineDispatcher) {
            clockingServiceApi.GetClockingScreen(GetClockingScreenRequest())
        }
    }
}
