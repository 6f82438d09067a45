/*
 * Declares the RPC contract for fetching result-screen details: one suspending call that takes a
 * GetScreenDetailsRequest and returns a GetScreenDetailsResponse, with its route and codecs fixed
 * by the annotation.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface SelfResolutionResultScreenDetailsServiceApi : Service {
  /**
   * The path is the service-qualified method route, and the two adapter strings name the codecs
   * for the request and the response.
   */
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1.SelfResolutionResultScreenDetailsService/GetScreenDetails",
    requestAdapter =
        "instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/omega/screens/checkout_self_resolution/v1/result_screen_details/v1/self_resolution_result_screen_details_service.proto",
  )
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
