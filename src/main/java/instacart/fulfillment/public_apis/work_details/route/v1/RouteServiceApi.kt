/*
 * Declares one suspending RPC that sends a GetBatchRouteRequest and resumes with a
 * GetBatchRouteResponse. The annotation binds the call to its path and to both messages' adapters.
 */
package instacart.fulfillment.public_apis.work_details.route.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface RouteServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.work_details.route.v1.RouteService/GetBatchRoute",
    requestAdapter =
        "instacart.fulfillment.public_apis.work_details.route.v1.GetBatchRouteRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.work_details.route.v1.GetBatchRouteResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/work_details/route/v1/route.proto"
  )
  suspend fun GetBatchRoute(request: GetBatchRouteRequest): GetBatchRouteResponse
}
