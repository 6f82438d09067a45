/*
 * Declares one suspend RPC, GetHowCartStarWorks, which sends a GetHowCartStarWorksRequest and
 * returns a GetHowCartStarWorksResponse. The annotation gives the path and adapters a Wire
 * transport uses to route and encode the call.
 */
package instacart.fulfillment.public_apis.cart_star.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface HowCartStarWorksServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.cart_star.v1.HowCartStarWorksService/GetHowCartStarWorks",
    requestAdapter = "instacart.fulfillment.public_apis.cart_star.v1.GetHowCartStarWorksRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.cart_star.v1.GetHowCartStarWorksResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/cart_star/v1/how_cart_star_works.proto"
  )
  suspend fun GetHowCartStarWorks(request: GetHowCartStarWorksRequest):
      GetHowCartStarWorksResponse
}
