/*
 * Declares a single suspending RPC that takes a GetScreenDetailsRequest and returns a
 * GetScreenDetailsResponse. The Wire annotation binds the RPC to its path and to the adapters that
 * encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface PrintLabelsScreenDetailsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.PrintLabelsScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/bag_staging/print_labels_screen_details/v1/print_labels_screen_details.proto"
  )
  /**
   * This suspends the caller until the response arrives. The request is encoded with
   * GetScreenDetailsRequest.ADAPTER.
   */
  suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
