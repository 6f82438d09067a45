/*
 * Declares the single suspending RPC for the big-bulky toggle. The WireRpc annotation binds the
 * call path to the request and response ADAPTER fields that serialize each side.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface PostBigBulkyToggleServiceApi : Service {
  /**
   * The adapter strings name companion fields by class and member, so renaming
   * PostBigBulkyToggleResponse.ADAPTER or its request counterpart would break this binding.
   */
  @WireRpc(path = "/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostBigBulkyToggleService/PostBigBulkyToggle", requestAdapter = "instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostBigBulkyToggleRequest#ADAPTER", responseAdapter = "instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostBigBulkyToggleResponse#ADAPTER", sourceFile = "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/toggle_submission.proto")
  suspend fun PostBigBulkyToggle(request: PostBigBulkyToggleRequest): PostBigBulkyToggleResponse
}
