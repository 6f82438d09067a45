/*
 * Declares the suspending calls of the ratings averages service. Each @WireRpc annotation binds a
 * method to its service path and to the ADAPTER fields that encode its request and decode its
 * response. Callers must invoke these from a coroutine.
 */
package instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface RatingsAveragesServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.RatingsAveragesService/GetRatingsAverages",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.GetRatingsAveragesRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.GetRatingsAveragesResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_metrics/ratings_averages/v1/ratings_averages.proto"
  )
  /**
   * Takes a GetRatingsAveragesRequest and returns the GetRatingsAveragesResponse that is decoded
   * by that class's ADAPTER.
   */
  public suspend fun GetRatingsAverages(request: GetRatingsAveragesRequest):
      GetRatingsAveragesResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.RatingsAveragesService/GetRatingsAveragesByDate",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.GetRatingsAveragesByDateRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.GetRatingsAveragesByDateResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_metrics/ratings_averages/v1/ratings_averages.proto"
  )
  /**
   * Uses the same service path prefix as GetRatingsAverages, but goes through the ByDate request
   * and response adapters.
   */
  public suspend fun GetRatingsAveragesByDate(request: GetRatingsAveragesByDateRequest):
      GetRatingsAveragesByDateResponse
}
