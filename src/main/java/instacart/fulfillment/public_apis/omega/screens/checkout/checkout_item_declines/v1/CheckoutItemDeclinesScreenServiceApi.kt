/*
 * Declares a suspending call for fetching checkout item-decline screen details; the annotation
 * ties it to its full service path and to the adapters that encode the request and decode the
 * response.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_item_declines.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface CheckoutItemDeclinesScreenServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_item_declines.v1.CheckoutItemDeclinesScreenService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_item_declines.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_item_declines.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_item_declines/v1/checkout_item_declines_screen_service.proto"
  )
  /**
   * Suspends until one response comes back for one request, with no streaming in either direction.
   */
  suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
