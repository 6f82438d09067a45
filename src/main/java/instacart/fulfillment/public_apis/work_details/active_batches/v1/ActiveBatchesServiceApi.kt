/*
 * Declares the one suspend call for listing active batches. The annotation ties the method to its
 * RPC path and to the request and response ADAPTERs that turn each message into bytes.
 */
package instacart.fulfillment.public_apis.work_details.active_batches.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface ActiveBatchesServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.work_details.active_batches.v1.ActiveBatchesService/GetActiveBatches",
    requestAdapter =
        "instacart.fulfillment.public_apis.work_details.active_batches.v1.GetActiveBatchesRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.work_details.active_batches.v1.GetActiveBatchesResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/work_details/active_batches/v1/active_batches.proto"
  )
  public suspend fun GetActiveBatches(request: GetActiveBatchesRequest): GetActiveBatchesResponse
}
