/*
 * Declares a one-method suspending service that turns a GetDetailsRequest into a
 * GetDetailsResponse. The annotation binds the method to its RPC path and to the two message
 * adapters that serialise the request and the response.
 */
package instacart.fulfillment.public_apis.shopper_metrics.details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface GetDetailsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_metrics.details.v1.GetDetailsService/GetDetails",
    requestAdapter =
        "instacart.fulfillment.public_apis.shopper_metrics.details.v1.GetDetailsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.shopper_metrics.details.v1.GetDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_metrics/details/v1/details.proto"
  )
  public suspend fun GetDetails(request: GetDetailsRequest): GetDetailsResponse
}
