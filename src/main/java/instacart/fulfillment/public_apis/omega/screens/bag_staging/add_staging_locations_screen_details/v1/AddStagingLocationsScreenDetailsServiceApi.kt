/*
 * Declares a Wire gRPC service with one suspending call, GetScreenDetails, that sends a
 * GetScreenDetailsRequest and returns a GetScreenDetailsResponse. The annotation ties the call to
 * its RPC path and to each message's ADAPTER field, which encodes and decodes it.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface AddStagingLocationsScreenDetailsServiceApi : Service {
  @WireRpc(
      path = "/instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.AddStagingLocationsScreenDetailsService/GetScreenDetails",
      requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
      responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/omega/screens/bag_staging/add_staging_locations_screen_details/v1/add_staging_locations_screen_details.proto",
  )
  /**
   * Being suspend, it must be called from a coroutine, and the caller waits for the single
   * response.
   */
  suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
