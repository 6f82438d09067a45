/*
 * Declares the suspending RPC contract for fetching map overlays. The annotation binds the method
 * to its request path and to the adapters used for request and response.
 */
package instacart.fulfillment.public_apis.incentives.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * The MapOverlaysService provides map overlays.
 */
interface MapOverlaysServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.incentives.v1.MapOverlaysService/GetMapOverlays",
    requestAdapter = "instacart.fulfillment.public_apis.incentives.v1.GetMapOverlaysRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.incentives.v1.GetMapOverlaysResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/incentives/v1/map_overlays.proto"
  )
  /**
   * Being suspend, it can only be called from a coroutine or another suspend function.
   */
  suspend fun GetMapOverlays(request: GetMapOverlaysRequest):
      GetMapOverlaysResponse
}
