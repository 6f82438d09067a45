/*
 * Declares the three add-on order calls as suspend functions. Each WireRpc annotation binds a call
 * to a route path and to the ADAPTER fields that encode the request and decode the response. The
 * adapters are named as text strings, so renaming a message class or the service means changing
 * these strings too.
 */
package instacart.fulfillment.public_apis.orders.runner_addon_orders.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Fulfillment provided apis around Add-On orders
 */
public interface RunnerAddonOrdersServiceApi : Service {
  /**
   * Counterpart of DeclineAddonOrders below. It is sent to the AcceptAddonOrders route, with
   * AcceptAddonOrdersRequest and AcceptAddonOrdersResponse handled by their companion ADAPTER
   * fields.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.RunnerAddonOrdersService/AcceptAddonOrders",
    requestAdapter = "instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.AcceptAddonOrdersRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.AcceptAddonOrdersResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/orders/runner_addon_orders/v1/runner_addon_orders.proto"
  )
  public suspend fun AcceptAddonOrders(request: AcceptAddonOrdersRequest): AcceptAddonOrdersResponse

  /**
   * decline an offer to accept add-on orders
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.RunnerAddonOrdersService/DeclineAddonOrders",
    requestAdapter = "instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.DeclineAddonOrdersRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.DeclineAddonOrdersResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/orders/runner_addon_orders/v1/runner_addon_orders.proto"
  )
  public suspend fun DeclineAddonOrders(request: DeclineAddonOrdersRequest): DeclineAddonOrdersResponse

  /**
   * Get the details of the add-on order for runner, contains 'accept/decline'
   * offer sheet.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.RunnerAddonOrdersService/GetAddonOrdersDetails",
    requestAdapter = "instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.GetAddonOrdersDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.GetAddonOrdersDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/orders/runner_addon_orders/v1/runner_addon_orders.proto"
  )
  /**
   * Its response is GetAddonOrdersDetailsResponse, whose sheet is null when the reply carries no
   * tag 1.
   */
  public suspend fun GetAddonOrdersDetails(request: GetAddonOrdersDetailsRequest): GetAddonOrdersDetailsResponse
}
