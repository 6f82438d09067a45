/*
 * Declares the single RPC of the shopping quality service as a suspending call from
 * GetShoppingQualityRequest to GetShoppingQualityResponse. The annotation binds the call's path to
 * the adapters that serialize each side.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shopping_quality.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface ShoppingQualityServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.shopper_metrics.shopping_quality.v1.ShoppingQualityService/GetShoppingQuality",
    requestAdapter =
        "instacart.fulfillment.public_apis.shopper_metrics.shopping_quality.v1.GetShoppingQualityRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.shopper_metrics.shopping_quality.v1.GetShoppingQualityResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_metrics/shopping_quality/v1/shopping_quality.proto",
  )
  /**
   * This must be called from a coroutine. The path in the annotation, not the function name,
   * identifies the method to the server.
   */
  suspend fun GetShoppingQuality(request: GetShoppingQualityRequest): GetShoppingQualityResponse
}
