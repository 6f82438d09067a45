/*
 * Declares a suspending RPC that takes a GetBatchInfoRequest and returns a GetBatchInfoResponse.
 * The WireRpc annotation binds it to its gRPC path and names the ADAPTER fields used to encode the
 * request and decode the response.
 */
package instacart.fulfillment.public_apis.work_details.batch_info.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface BatchInfoServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfoService/GetBatchInfo",
    requestAdapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.GetBatchInfoRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.GetBatchInfoResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
  )
  suspend fun GetBatchInfo(
    request: GetBatchInfoRequest
  ): GetBatchInfoResponse
}
