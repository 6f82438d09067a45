/*
 * Declares the Wire RPC contract for GetScreenDetails: a suspending call that sends a
 * GetScreenDetailsRequest and returns a GetScreenDetailsResponse. The WireRpc annotation gives the
 * gRPC path and the adapters used to encode each side.
 */
package instacart.fulfillment.public_apis.delivery.order_items.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface OrderItemsScreenDetailsServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.delivery.order_items.v1.OrderItemsScreenDetailsService/GetScreenDetails",
    requestAdapter =
        "instacart.fulfillment.public_apis.delivery.order_items.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.delivery.order_items.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/delivery/order_items/v1/order_items_screen_details.proto"
  )
  suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
