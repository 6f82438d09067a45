/*
 * Declares one suspending RPC, PostVehicleSubmission, which @WireRpc binds to a service path and
 * to the adapters that encode PostVehicleSubmissionRequest and decode
 * PostVehicleSubmissionResponse.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface VehicleSubmissionServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleSubmissionService/PostVehicleSubmission",
    requestAdapter = "instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostVehicleSubmissionRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostVehicleSubmissionResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/vehicle_submission.proto",
  )
  /**
   * Because the method is suspend, it can be called only from a coroutine or another suspend
   * function.
   */
  public suspend fun PostVehicleSubmission(request: PostVehicleSubmissionRequest):
      PostVehicleSubmissionResponse
}
