/*
 * Declares one suspend RPC, GetCustomerFeedbackStats, that takes a GetCustomerFeedbackStatsRequest
 * and returns a GetCustomerFeedbackStatsResponse. The WireRpc annotation ties it to its service
 * path and names the ADAPTER fields that encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface CustomerFeedbackStatsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.CustomerFeedbackStatsService/GetCustomerFeedbackStats",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.GetCustomerFeedbackStatsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.GetCustomerFeedbackStatsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_metrics/customer_feedback_stats/v1/customer_feedback_stats.proto",
  )
  public suspend fun GetCustomerFeedbackStats(request: GetCustomerFeedbackStatsRequest):
      GetCustomerFeedbackStatsResponse
}
