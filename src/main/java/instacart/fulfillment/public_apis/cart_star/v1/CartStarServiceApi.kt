/*
 * Declares a single suspending RPC that fetches cart star data; its WireRpc annotation names the
 * gRPC path and the request and response ADAPTER fields used to encode it on the wire.
 */
package instacart.fulfillment.public_apis.cart_star.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface CartStarServiceApi : Service {

  @WireRpc(
      path = "/instacart.fulfillment.public_apis.cart_star.v1.CartStarService/GetCartStar",
      requestAdapter = "instacart.fulfillment.public_apis.cart_star.v1.GetCartStarRequest#ADAPTER",
      responseAdapter = "instacart.fulfillment.public_apis.cart_star.v1.GetCartStarResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/cart_star/v1/cart_star.proto"
  )
  suspend fun GetCartStar(request: GetCartStarRequest): GetCartStarResponse
}
