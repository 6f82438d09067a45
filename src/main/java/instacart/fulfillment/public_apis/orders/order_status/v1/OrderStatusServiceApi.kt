/*
 * Declares the client- and server-facing shape of an order status service with three suspending
 * calls. Each call takes one request message and returns one response message. Each WireRpc
 * annotation ties its method to a "/package.Service/Method" path and to the adapters that encode
 * the request and decode the response.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface OrderStatusServiceApi : Service {
  /**
   * The path string, not the Kotlin method name, identifies the call on the wire, so renaming the
   * method does not change routing, while editing the path does.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.orders.order_status.v1.OrderStatusService/AssignDevice",
    requestAdapter = "instacart.fulfillment.public_apis.orders.order_status.v1.AssignDeviceRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.orders.order_status.v1.AssignDeviceResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
  )
  public suspend fun AssignDevice(request: AssignDeviceRequest): AssignDeviceResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.orders.order_status.v1.OrderStatusService/GetDetailView",
    requestAdapter = "instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
  )
  public suspend fun GetDetailView(request: GetDetailViewRequest): GetDetailViewResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.orders.order_status.v1.OrderStatusService/GetStatusView",
    requestAdapter = "instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
  )
  public suspend fun GetStatusView(request: GetStatusViewRequest): GetStatusViewResponse
}
