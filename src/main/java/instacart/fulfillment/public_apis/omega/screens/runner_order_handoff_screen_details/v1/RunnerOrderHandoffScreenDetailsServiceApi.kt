/*
 * Defines the client contract for one suspending RPC that sends a GetScreenDetailsRequest and
 * returns a GetScreenDetailsResponse.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface RunnerOrderHandoffScreenDetailsServiceApi : Service {
    /**
     * The path names the service and method the call is routed to. The two adapter strings point
     * at each message's ADAPTER, which encodes the request and decodes the response.
     */
    @WireRpc(path = "/instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.RunnerOrderHandoffScreenDetailsService/GetScreenDetails", requestAdapter = "instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.GetScreenDetailsRequest#ADAPTER", responseAdapter = "instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.GetScreenDetailsResponse#ADAPTER", sourceFile = "instacart/fulfillment/public_apis/omega/screens/runner_order_handoff_screen_details/v1/runner_order_handoff_screen_details.proto")
    suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
