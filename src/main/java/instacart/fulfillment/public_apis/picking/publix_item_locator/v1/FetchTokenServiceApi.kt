/*
 * Declares one suspending protobuf RPC that sends a FetchTokenRequest and returns a
 * FetchTokenResponse. The WireRpc annotation ties the call to its service path and names the
 * ADAPTER fields used to encode the request and decode the reply.
 */
package instacart.fulfillment.public_apis.picking.publix_item_locator.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface FetchTokenServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.picking.publix_item_locator.v1.FetchTokenService/FetchToken",
    requestAdapter =
        "instacart.fulfillment.public_apis.picking.publix_item_locator.v1.FetchTokenRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.picking.publix_item_locator.v1.FetchTokenResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/picking/publix_item_locator/v1/publix_item_locator.proto"
  )
  /**
   * Suspends until the reply has arrived and been decoded.
   */
  public suspend fun FetchToken(request: FetchTokenRequest): FetchTokenResponse
}
