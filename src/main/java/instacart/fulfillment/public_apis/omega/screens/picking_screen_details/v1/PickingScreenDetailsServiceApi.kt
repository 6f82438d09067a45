/*
 * Declares the one suspending RPC of the picking screen details gRPC service as a Wire Service
 * interface. The annotation gives the call path and names the adapters that encode the request and
 * decode the response.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface PickingScreenDetailsServiceApi: Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
  )
  /**
   * The caller's coroutine suspends until a GetScreenDetailsResponse is decoded.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
