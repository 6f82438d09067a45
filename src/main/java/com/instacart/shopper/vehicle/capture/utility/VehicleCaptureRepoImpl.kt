/*
 * Wraps the suspending vehicle capture API call in an RxJava Single so Rx callers can fetch a
 * capture step.
 */
package com.instacart.shopper.vehicle.capture.utility

import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.GetVehicleCaptureRequest
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.GetVehicleCaptureResponse
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleCaptureServiceApi

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class VehicleCaptureRepoImpl(
    private val api: VehicleCaptureServiceApi,
    private val ioCoroutineDispatcher: CoroutineDispatcher
) {

    fun getVehicleCaptureStep(
        request: GetVehicleCaptureRequest
    ): Single<GetVehicleCaptureResponse> =
        rxSingle(ioCoroutineDispatcher) {
            api.GetVehicleCapture(request)
        }
}
