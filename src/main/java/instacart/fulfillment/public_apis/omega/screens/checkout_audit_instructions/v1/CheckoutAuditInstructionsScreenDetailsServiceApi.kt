/*
 * Declares a Wire service with one suspending call that sends a GetScreenDetailsRequest and awaits
 * a GetScreenDetailsResponse.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface CheckoutAuditInstructionsScreenDetailsServiceApi : Service {
    @WireRpc(
        path = "/instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.CheckoutAuditInstructionsScreenDetailsService/GetScreenDetails",
        requestAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.GetScreenDetailsRequest#ADAPTER",
        responseAdapter = "instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.GetScreenDetailsResponse#ADAPTER",
        sourceFile = "instacart/fulfillment/public_apis/omega/screens/checkout_audit_instructions/v1/checkout_audit_instructions.proto"
    )
    /**
     * The annotation above ties this call to its route and to each message's ADAPTER, which the
     * transport uses to encode the request and decode the reply.
     */
    suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse

}
