/*
 * Declares the single suspending call of the removed ratings service. Through @WireRpc it is bound
 * to its service path and to the request and response ADAPTER fields.
 */
package instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface RemovedRatingsServiceApi : Service {
  /**
   * Gets all removed ratings.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.RemovedRatingsService/GetRemovedRatings",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.GetRemovedRatingsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.GetRemovedRatingsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_metrics/removed_ratings/v1/removed_ratings.proto"
  )
  /**
   * The request has no known fields, so GetRemovedRatingsRequest() with its defaults is enough to
   * make the call.
   */
  public suspend fun GetRemovedRatings(request: GetRemovedRatingsRequest):
      GetRemovedRatingsResponse
}
