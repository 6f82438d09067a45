/*
 * Declares a suspendable RPC service with two calls. Each call's @WireRpc annotation names its
 * request path and the adapters that encode the request and decode the response. Callers must
 * invoke the calls from a coroutine, and a Wire client or server supplies the implementation.
 */
package instacart.fulfillment.public_apis.incentives.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface IncentivesServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.incentives.v1.IncentivesService/GetIncentiveDetails",
    requestAdapter =
        "instacart.fulfillment.public_apis.incentives.v1.GetIncentiveDetailsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.incentives.v1.GetIncentiveDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/incentives/v1/incentives.proto",
  )
  /**
   * Sends a GetIncentiveDetailsRequest and suspends until the matching response has been decoded.
   */
  public suspend fun GetIncentiveDetails(request: GetIncentiveDetailsRequest):
      GetIncentiveDetailsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.incentives.v1.IncentivesService/GetIncentives",
    requestAdapter =
        "instacart.fulfillment.public_apis.incentives.v1.GetIncentivesRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.incentives.v1.GetIncentivesResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/incentives/v1/incentives.proto",
  )
  /**
   * Sends a GetIncentivesRequest and suspends until a GetIncentivesResponse is returned.
   */
  public suspend fun GetIncentives(request: GetIncentivesRequest): GetIncentivesResponse
}
