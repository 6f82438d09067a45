/*
 * Declares the client contract for a checkout interventions screen service as two suspend calls.
 * Each call is tied by WireRpc to a gRPC path and to the ADAPTERs that serialise its request and
 * response messages. Implementations are supplied elsewhere, and callers must invoke the calls
 * from a coroutine.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface CheckoutInterventionsScreenServiceApi: Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.CheckoutInterventionsScreenService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
  )
  /**
   * Sends a GetScreenDetailsRequest and suspends until the GetScreenDetailsResponse has been
   * decoded.
   */
  suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.CheckoutInterventionsScreenService/PostItemIssueReason",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.PostItemIssueReasonRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.PostItemIssueReasonResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
  )
  /**
   * Sends a PostItemIssueReasonRequest and suspends until its matching response arrives.
   */
  suspend fun PostItemIssueReason(request: PostItemIssueReasonRequest): PostItemIssueReasonResponse
}
