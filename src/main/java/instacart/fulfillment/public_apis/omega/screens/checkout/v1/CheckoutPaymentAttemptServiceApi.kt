/*
 * Declares one Wire call that sends a GetPaymentAttemptRequest to CheckoutPaymentAttemptService's
 * GetPaymentAttempt method and suspends until a GetPaymentAttemptResponse arrives. The annotation
 * names the RPC path and the adapters for both messages.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface CheckoutPaymentAttemptServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutPaymentAttemptService/GetPaymentAttempt",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetPaymentAttemptRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetPaymentAttemptResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_payment_attempt_service.proto",
  )
  public suspend fun GetPaymentAttempt(request: GetPaymentAttemptRequest): GetPaymentAttemptResponse
}
