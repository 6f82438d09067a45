/*
 * Declares one suspending RPC that takes a GetShopperOrderItemsSummaryRequest and returns a
 * GetShopperOrderItemsSummaryResponse. Wire finds the method by its path and each message's codec
 * by the named adapter.
 */
package instacart.fulfillment.public_apis.shopper_order_items.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface ShopperOrderItemsServiceApi : Service {
  /**
   * The path joins the full service name and the method name with a slash. Each adapter string
   * names a message class's companion ADAPTER.
   */
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.shopper_order_items.v1.ShopperOrderItemsService/GetShopperOrderItemsSummary",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_order_items.v1.GetShopperOrderItemsSummaryRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_order_items.v1.GetShopperOrderItemsSummaryResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_order_items/v1/shopper_order_items.proto",
  )
  public suspend fun GetShopperOrderItemsSummary(request: GetShopperOrderItemsSummaryRequest):
      GetShopperOrderItemsSummaryResponse
}
