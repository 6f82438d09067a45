/*
 * Declares the order issues RPC service: one suspending call that sends a GetOrderIssuesRequest
 * and receives a GetOrderIssuesResponse, each encoded by its own ADAPTER.
 */
package instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface OrderIssuesServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1.OrderIssuesService/GetOrderIssues",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1.GetOrderIssuesRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1.GetOrderIssuesResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_metrics/order_issues/v1/order_issues.proto"
  )
  /**
   * Callers must be in a coroutine. The path in the annotation names the method on the wire.
   */
  public suspend fun GetOrderIssues(request: GetOrderIssuesRequest): GetOrderIssuesResponse
}
