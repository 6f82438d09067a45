/*
 * Declares the one suspend RPC of the shopping-list status service.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface GetShoppingListStatusServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusService/GetShoppingListStatus",
    requestAdapter =
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/get_shopping_list_status.proto"
        ,
  )
  /**
   * The WireRpc annotation ties this call to its path and to the request and response ADAPTERs,
   * which encode and decode it.
   */
  public suspend fun GetShoppingListStatus(request: GetShoppingListStatusRequest):
      GetShoppingListStatusResponse
}
