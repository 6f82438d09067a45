/*
 * Declares one suspending RPC of a Wire service: an implementation takes a GetScreenDetailsRequest
 * and returns a GetScreenDetailsResponse, and the WireRpc annotation binds the call to its gRPC
 * path and to the ADAPTER fields used to encode and decode both messages.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface CheckoutComplianceInstructionsScreenDetailsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1.CheckoutComplianceInstructionsScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/checkout_compliance_instructions/v1/checkout_compliance_instructions.proto",
  )
  /**
   * Being suspend, this can only be called from a coroutine or another suspend function.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
