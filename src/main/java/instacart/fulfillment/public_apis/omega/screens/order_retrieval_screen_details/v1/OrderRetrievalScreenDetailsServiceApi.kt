/*
 * Declares a suspending RPC service with a single call that takes a GetScreenDetailsRequest and
 * returns a GetScreenDetailsResponse. The WireRpc annotation binds the call to its service path
 * and to the adapters that encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface OrderRetrievalScreenDetailsServiceApi : Service {
    @WireRpc(
        path =
            "/instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.OrderRetrievalScreenDetailsService/GetScreenDetails",
        requestAdapter =
            "instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
        responseAdapter =
            "instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
        sourceFile = "instacart/fulfillment/public_apis/omega/screens/order_retrieval_screen_details/v1/order_retrieval_screen_details.proto",
    )
    /**
     * Suspends until the call completes and returns the decoded response.
     */
    public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse}
