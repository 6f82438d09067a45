/*
 * Declares a service with one suspending RPC, GetEodSummary, which maps GetEodSummaryRequest to
 * GetEodSummaryResponse through the path and adapters named in its annotation.
 */
package instacart.fulfillment.public_apis.shopper_metrics.summaries.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface SummariesServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.SummariesService/GetEodSummary",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.GetEodSummaryRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.GetEodSummaryResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_metrics/summaries/v1/summaries.proto"
  )
  /**
   * Must be called from a coroutine. The request and the response pass through the adapters named
   * above.
   */
  suspend fun GetEodSummary(request: GetEodSummaryRequest): GetEodSummaryResponse
}
