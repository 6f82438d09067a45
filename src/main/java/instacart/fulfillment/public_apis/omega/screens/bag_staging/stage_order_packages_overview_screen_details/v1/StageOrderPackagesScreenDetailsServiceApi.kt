/*
 * Declares a single suspending RPC on the Wire Service interface; the WireRpc annotation binds it
 * to a gRPC path and names the adapters that serialize its request and response messages.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface StageOrderPackagesScreenDetailsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.StageOrderPackagesScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/bag_staging/stage_order_packages_overview_screen_details/v1/stage_order_packages_overview_screen_details.proto",
  )
  /**
   * Suspends until the call completes, returning the decoded GetScreenDetailsResponse for the
   * given request.
   */
  suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
