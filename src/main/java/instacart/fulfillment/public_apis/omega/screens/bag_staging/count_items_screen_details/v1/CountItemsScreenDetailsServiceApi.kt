/*
 * Declares a Wire RPC service with two suspend calls, one that fetches screen details and one that
 * updates a packaging count. Each @WireRpc annotation binds its method to a gRPC path and names
 * the ADAPTER of its request and response classes, which encode and decode the call bodies. Both
 * methods are suspend, so they must be called from a coroutine.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface CountItemsScreenDetailsServiceApi : Service {
  /**
   * The path string, not the Kotlin method name, identifies the call on the wire, so renaming the
   * method leaves the route unchanged while editing the path changes it.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.CountItemsScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/bag_staging/count_items_screen_details/v1/count_items_screen_details.proto",
  )
  suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse

  /**
   * This second call shares the service prefix of GetScreenDetails and differs only in the final
   * path segment and in its request and response message types.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.CountItemsScreenDetailsService/UpdatePackagingCount",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.UpdatePackagingCountRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.UpdatePackagingCountResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/bag_staging/count_items_screen_details/v1/count_items_screen_details.proto",
  )
  suspend fun UpdatePackagingCount(request: UpdatePackagingCountRequest): UpdatePackagingCountResponse
}
