/*
 * Declares one Wire call, SkipCheckoutCodeScan on CheckoutTrackingCardService. It sends a
 * SkipCheckoutCodeScanRequest and suspends until the single SkipCheckoutCodeScanResponse arrives,
 * using the adapters named in its WireRpc annotation.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface CheckoutTrackingCardServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTrackingCardService/SkipCheckoutCodeScan",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.SkipCheckoutCodeScanRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.SkipCheckoutCodeScanResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_tracking_card_service.proto",
  )
  public suspend fun SkipCheckoutCodeScan(request: SkipCheckoutCodeScanRequest):
      SkipCheckoutCodeScanResponse
}
