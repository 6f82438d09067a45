/*
 * Declares a suspending RPC contract with a single call; the WireRpc annotation binds it to its
 * gRPC path and names the adapters that encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.order_items.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface OrderItemsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.order_items.v1.OrderItemsService/GetOrderItems",
    requestAdapter = "instacart.fulfillment.public_apis.order_items.v1.GetOrderItemsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.order_items.v1.GetOrderItemsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/order_items/v1/order_items.proto"
  )
  suspend fun GetOrderItems(request: GetOrderItemsRequest): GetOrderItemsResponse
}
