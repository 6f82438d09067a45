/*
 * Declares the client and server contract for a Wire gRPC service with a single call, which takes
 * a GetScreenDetailsRequest and returns a GetScreenDetailsResponse. The WireRpc annotation ties
 * the method to its gRPC path, its request and response adapters and its .proto source.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface PrepareBagsOverviewScreenDetailsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.PrepareBagsOverviewScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/bag_staging/prepare_bags_overview_screen_details/v1/prepare_bags_overview_screen_details.proto"
  )
  /**
   * This is a suspend function, so callers must invoke it from a coroutine. The method name
   * matches the last segment of the annotated path.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
