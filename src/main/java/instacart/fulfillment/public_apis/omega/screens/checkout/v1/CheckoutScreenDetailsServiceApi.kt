/*
 * Declares two Wire calls on CheckoutScreenDetailsService, GetCheckoutStatus and GetScreenDetails.
 * Each takes one request message and suspends until its single response arrives. Each WireRpc
 * annotation ties the Kotlin method to its RPC path and names the ADAPTER used to encode and
 * decode its request and response types.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface CheckoutScreenDetailsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutScreenDetailsService/GetCheckoutStatus",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetCheckoutStatusRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetCheckoutStatusResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto",
  )
  /**
   * The remote method is identified by path, so the path must match the service and method names
   * in the proto source file.
   */
  public suspend fun GetCheckoutStatus(request: GetCheckoutStatusRequest):
      GetCheckoutStatusResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto",
  )
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
