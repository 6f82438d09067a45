/*
 * Declares the contract for three calls on BypassCheckoutService: one fetches whether handoff
 * progression is enabled, one fetches handoff instructions and one fetches a batch completion
 * summary. Each method suspends, takes one request message and returns one response message, so it
 * must be called from a coroutine. The @WireRpc annotation on each method gives the gRPC path that
 * routes the call and the ADAPTER fields that encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface BypassCheckoutServiceApi : Service {
  /**
   * The path is the service's full proto name followed by the method name, and both sides must
   * agree on it for the call to match.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.BypassCheckoutService/GetBypassCheckoutHandoffProgressionEnabled",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffProgressionEnabledRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffProgressionEnabledResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto",
  )
  public
      suspend fun GetBypassCheckoutHandoffProgressionEnabled(request: GetBypassCheckoutHandoffProgressionEnabledRequest): GetBypassCheckoutHandoffProgressionEnabledResponse

  /**
   * Request and response are looked up through their companion ADAPTER fields, named as
   * Class#ADAPTER.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.BypassCheckoutService/GetBypassCheckoutHandoffInstructions",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffInstructionsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffInstructionsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto",
  )
  public
      suspend fun GetBypassCheckoutHandoffInstructions(request: GetBypassCheckoutHandoffInstructionsRequest): GetBypassCheckoutHandoffInstructionsResponse

  /**
   * The response type is a separate message from BatchCompletionSummary in this package.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.BypassCheckoutService/GetBypassCheckoutBatchCompletionSummary",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutBatchCompletionSummaryRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutBatchCompletionSummaryResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto",
  )
  public
      suspend fun GetBypassCheckoutBatchCompletionSummary(request: GetBypassCheckoutBatchCompletionSummaryRequest): GetBypassCheckoutBatchCompletionSummaryResponse

}
