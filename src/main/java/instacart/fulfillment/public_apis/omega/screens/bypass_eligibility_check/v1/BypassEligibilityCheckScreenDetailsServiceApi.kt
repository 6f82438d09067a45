/*
 * Declares a Wire service contract with a single suspending RPC that sends a
 * GetScreenDetailsRequest and receives a GetScreenDetailsResponse.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface BypassEligibilityCheckScreenDetailsServiceApi : Service {
    @WireRpc(
            path = "/instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1.BypassEligibilityCheckScreenDetailsService/GetScreenDetails",
            requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1.GetScreenDetailsRequest#ADAPTER",
            responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1.GetScreenDetailsResponse#ADAPTER",
            sourceFile = "instacart/fulfillment/public_apis/omega/screens/bypass_eligibility_check/v1/bypass_eligibility_check_screen_details_service.proto"
    )
    /**
     * The path and adapter names in the annotation are plain strings, not compile-time references.
     * They must match the server's full method name and existing ADAPTER fields, or the call
     * cannot be routed or its messages encoded.
     */
    suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
