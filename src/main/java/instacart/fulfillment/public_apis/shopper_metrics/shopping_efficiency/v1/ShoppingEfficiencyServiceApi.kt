/*
 * Declares the only RPC of the shopping-efficiency service as a suspend call. The WireRpc
 * annotation binds it to its gRPC path and names the adapters that encode the request and decode
 * GetShoppingEfficiencyResponse, so the path and adapter strings must match those types.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shopping_efficiency.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface ShoppingEfficiencyServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_metrics.shopping_efficiency.v1.ShoppingEfficiencyService/GetShoppingEfficiency",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_metrics.shopping_efficiency.v1.GetShoppingEfficiencyRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_metrics.shopping_efficiency.v1.GetShoppingEfficiencyResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_metrics/shopping_efficiency/v1/shopping_efficiency.proto"
  )
  suspend fun GetShoppingEfficiency(request: GetShoppingEfficiencyRequest):
      GetShoppingEfficiencyResponse
}
