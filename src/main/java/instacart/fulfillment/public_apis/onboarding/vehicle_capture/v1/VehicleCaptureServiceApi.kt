/*
 * Declares the single suspending RPC of the vehicle capture service, which maps a
 * GetVehicleCaptureRequest to a GetVehicleCaptureResponse. The WireRpc annotation ties the call to
 * its path and to the ADAPTER of each message, used to encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface VehicleCaptureServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleCaptureService/GetVehicleCapture",
    requestAdapter = "instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.GetVehicleCaptureRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.GetVehicleCaptureResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/vehicle_capture.proto"
  )
  suspend fun GetVehicleCapture(request: GetVehicleCaptureRequest): GetVehicleCaptureResponse
}
