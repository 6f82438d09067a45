/*
 * Declares a Wire service with one suspending RPC, GetScreenDetails. Its annotation binds the
 * call's path to the ADAPTERs of the request and response types above, which encode and decode the
 * payloads.
 */
package instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface PackageConsolidationScreenDetailsServiceApi : Service {
    @WireRpc(path = "/instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.PackageConsolidationScreenDetailsService/GetScreenDetails",
            requestAdapter = "instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
            responseAdapter = "instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
            sourceFile ="instacart/fulfillment/public_apis/omega/screens/package_consolidation_screen_details/v1/package_consolidation_screen_details.proto")
    /**
     * Because this is a suspend function, it has to be called from a coroutine; the calling side
     * chooses the transport.
     */
    suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
