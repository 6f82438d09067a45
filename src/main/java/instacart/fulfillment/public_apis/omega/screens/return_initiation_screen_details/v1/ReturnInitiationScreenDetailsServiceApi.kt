/*
 * Declares a coroutine-based RPC contract with one call, which turns a screen-details request into
 * a screen-details response through Wire's service annotation.
 */
package instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface ReturnInitiationScreenDetailsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.ReturnInitiationScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/return_initiation_screen_details/v1/return_initiation_screen_details.proto",
  )
  /**
   * Suspends until the response arrives. The request is encoded and the response decoded with the
   * ADAPTER fields named in the annotation, and the call is routed by its path string.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
