/*
 * Declares a Wire service with a single suspending RPC; the @WireRpc annotation ties it to its
 * path and to the ADAPTER companions that serialize the request and response.
 */
package instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * API for Bagging Instructions Screen data.
 */
public interface BaggingInstructionsScreenDetailsServiceApi : Service {
  /**
   * Bagging Instructions Screen data
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.BaggingInstructionsScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/bagging_instructions_screen_details/v1/bagging_instructions_screen_details.proto",
  )
  /**
   * Being a suspend function, it must be called from a coroutine or another suspend function.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
