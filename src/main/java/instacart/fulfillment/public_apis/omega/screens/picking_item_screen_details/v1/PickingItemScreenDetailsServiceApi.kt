/*
 * Declares the screen-details call as a suspend function on a Wire Service interface. Its
 * annotation binds the function to its gRPC path and names, by string, the request and response
 * ADAPTERs used to encode and decode the messages.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Service API for PickingItemScreenDetailsService.
 */
public interface PickingItemScreenDetailsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.PickingItemScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto",
  )
  /**
   * This can only be called from a coroutine, and it suspends until the response is decoded.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
