/*
 * Declares the coroutine-based contract for the reward details RPC service: two suspending calls,
 * each mapped by its WireRpc annotation to a gRPC path and to the ADAPTER fields that encode its
 * request and decode its response.
 */
package instacart.fulfillment.public_apis.cart_star.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface CartStarRewardDetailsServiceApi : Service {

  /**
   * The path follows the gRPC form /package.Service/Method, so it must match the service and
   * method names in the proto source file.
   */
  @WireRpc(
      path = "/instacart.fulfillment.public_apis.cart_star.v1.CartStarRewardDetailsService/GetCartStarRewardDetails",
      requestAdapter = "instacart.fulfillment.public_apis.cart_star.v1.GetCartStarRewardDetailsRequest#ADAPTER",
      responseAdapter = "instacart.fulfillment.public_apis.cart_star.v1.GetCartStarRewardDetailsResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/cart_star/v1/cart_star_reward_details.proto"
  )
  suspend fun GetCartStarRewardDetails(request: GetCartStarRewardDetailsRequest): GetCartStarRewardDetailsResponse

  @WireRpc(
      path = "/instacart.fulfillment.public_apis.cart_star.v1.CartStarRewardDetailsService/RedeemNow",
      requestAdapter = "instacart.fulfillment.public_apis.cart_star.v1.RedeemNowRequest#ADAPTER",
      responseAdapter = "instacart.fulfillment.public_apis.cart_star.v1.RedeemNowResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/cart_star/v1/cart_star_reward_details.proto"
  )
  suspend fun RedeemNow(request: RedeemNowRequest): RedeemNowResponse
}
