/*
 * Declares the client interface for a single suspending Wire RPC, GetScreenDetails, posted to the
 * find-driver screen-details service path.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface FindDriverScreenDetailsServiceApi : Service {
    @WireRpc(
        path = "/instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.FindDriverScreenDetailsService/GetScreenDetails",
        requestAdapter = "instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.GetScreenDetailsRequest#ADAPTER",
        responseAdapter = "instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.GetScreenDetailsResponse#ADAPTER",
        sourceFile = "instacart/fulfillment/public_apis/omega/screens/runner_driver/find_driver/v1/find_driver.proto",
    )
    /**
     * Suspends until a reply arrives; each side is serialized by the ADAPTER field named in the
     * annotation.
     */
    suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
