/*
 * Declares a single RPC. The suspend call sends a GetCustomerRatingsRequest and returns a
 * GetCustomerRatingsResponse. The annotation names the route path and the ADAPTER fields used to
 * encode and decode each side.
 */
package instacart.fulfillment.public_apis.shopper_metrics.customer_ratings.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface CustomerRatingsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_metrics.customer_ratings.v1.CustomerRatingsService/GetCustomerRatings",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_metrics.customer_ratings.v1.GetCustomerRatingsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_metrics.customer_ratings.v1.GetCustomerRatingsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_metrics/customer_ratings/v1/customer_ratings.proto"
  )
  /**
   * Suspends until the response arrives, so it must be called from a coroutine.
   */
  public suspend fun GetCustomerRatings(request: GetCustomerRatingsRequest): GetCustomerRatingsResponse
}
