/*
 * A vehicle capture result that wraps a GetVehicleCaptureResponse as a data class value.
 */
package com.instacart.shopper.vehicle.capture

import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.GetVehicleCaptureResponse

public data class ScreenLoaded(public val response: GetVehicleCaptureResponse) : VehicleCaptureResult()
