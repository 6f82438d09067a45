/*
 * Declares one gRPC call, Decline, which sends a DeclineRequest and suspends until a
 * DeclineResponse comes back. The annotation ties it to its service path and to both messages'
 * ADAPTERs.
 */
package instacart.fulfillment.public_apis.work_details.decline.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface DeclineBatchServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.work_details.decline.v1.DeclineBatchService/Decline",
    requestAdapter = "instacart.fulfillment.public_apis.work_details.decline.v1.DeclineRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.work_details.decline.v1.DeclineResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/work_details/decline/v1/decline.proto",
  )
  public suspend fun Decline(request: DeclineRequest): DeclineResponse
}
