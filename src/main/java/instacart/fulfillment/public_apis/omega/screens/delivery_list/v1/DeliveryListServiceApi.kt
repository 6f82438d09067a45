/*
 * Declares the delivery list service's one suspend RPC. WireRpc links GetDeliveryList to its gRPC
 * path and to the request and response adapters used to encode the call.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_list.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface DeliveryListServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.DeliveryListService/GetDeliveryList",
    requestAdapter =
        "instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.GetDeliveryListRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.GetDeliveryListResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/delivery_list/v1/delivery_list.proto"
  )
  public suspend fun GetDeliveryList(request: GetDeliveryListRequest): GetDeliveryListResponse
}
