/*
 * Declares one RPC, GetOrderItemReplacements, and binds its service path to the adapters that
 * encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.picking.replacement.v2

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface ReplacementsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.picking.replacement.v2.ReplacementsService/GetOrderItemReplacements",
    requestAdapter = "instacart.fulfillment.public_apis.picking.replacement.v2.GetOrderItemReplacementsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.picking.replacement.v2.GetOrderItemReplacementsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/picking/replacement/v2/replacements.proto"
  )
  /**
   * Suspends the caller instead of blocking, and returns one response for each request.
   */
  public suspend fun GetOrderItemReplacements(request: GetOrderItemReplacementsRequest): GetOrderItemReplacementsResponse
}
