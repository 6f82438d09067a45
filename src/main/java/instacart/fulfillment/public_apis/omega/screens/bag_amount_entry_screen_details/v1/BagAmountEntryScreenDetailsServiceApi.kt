/*
 * Declares the two suspending RPCs of the bag amount entry screen service as a Wire `Service`
 * interface: one reads the screen details and one updates the bag amount. Each method's `@WireRpc`
 * annotation ties it to a gRPC route and to the `ADAPTER` fields that encode its request and
 * decode its response. Callers get an implementation from elsewhere and call these methods from
 * coroutines.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Omega-specific service for BagAmountEntry screen operations
 */
interface BagAmountEntryScreenDetailsServiceApi : Service {
    /**
     * Retrieves the details of the bag amount entry screen
     */
    @WireRpc(
        path = "/instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountEntryScreenDetailsService/GetScreenDetails",
        requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
        responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
        sourceFile = "instacart/fulfillment/public_apis/omega/screens/bag_amount_entry_screen_details/v1/bag_amount_entry_screen_details.proto",
    )
    /**
     * The `path` above must match the server's fully qualified service and method name exactly.
     * Renaming the method here does not change the route.
     */
    suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse

    /**
     * Updates the bag amount
     */
    @WireRpc(
        path = "/instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountEntryScreenDetailsService/UpdateBagAmount",
        requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountRequest#ADAPTER",
        responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountResponse#ADAPTER",
        sourceFile = "instacart/fulfillment/public_apis/omega/screens/bag_amount_entry_screen_details/v1/bag_amount_entry_screen_details.proto",
    )
    /**
     * This shares the service prefix and `.proto` source with `GetScreenDetails` and differs only
     * in the method segment and message types. The interface does not enforce any order between
     * the two calls.
     */
    suspend fun UpdateBagAmount(request: UpdateBagAmountRequest): UpdateBagAmountResponse
}
