/*
 * Declares the client-side contract for the shopper stats service: one RPC that takes a
 * GetYourStatsRequest and returns a GetYourStatsResponse. Each message is converted to and from
 * bytes by the ADAPTER named in the annotation.
 */
package instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface YourStatsServiceApi : Service {
  /**
   * The path is the gRPC route, made of the service name and then the method name, and it must
   * match the server exactly.
   */
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2.YourStatsService/GetYourStats",
    requestAdapter =
        "instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2.GetYourStatsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2.GetYourStatsResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/shopper_metrics/your_stats/v2/your_stats.proto"
  )
  /**
   * suspend means callers invoke this from a coroutine while the call waits for the response.
   */
  suspend fun GetYourStats(request: GetYourStatsRequest): GetYourStatsResponse
}
