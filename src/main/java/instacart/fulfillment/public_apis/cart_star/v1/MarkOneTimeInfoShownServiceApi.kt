/*
 * Declares a suspending RPC that takes a MarkOneTimeInfoShownRequest and returns a
 * MarkOneTimeInfoShownResponse, with WireRpc naming the call path and the ADAPTERs used to encode
 * the request and decode the reply.
 */
package instacart.fulfillment.public_apis.cart_star.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface MarkOneTimeInfoShownServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.cart_star.v1.MarkOneTimeInfoShownService/MarkOneTimeInfoShown",
    requestAdapter = "instacart.fulfillment.public_apis.cart_star.v1.MarkOneTimeInfoShownRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.cart_star.v1.MarkOneTimeInfoShownResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/cart_star/v1/mark_one_time_info_shown.proto"
  )
  public suspend fun MarkOneTimeInfoShown(request: MarkOneTimeInfoShownRequest): MarkOneTimeInfoShownResponse
}
