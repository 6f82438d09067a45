/*
 * Declares the three replacement-batch calls, Decline, GetOffer and Accept, as suspending
 * functions of a Wire Service. Each annotation ties a method to its RPC path and to the ADAPTER
 * fields that encode its request and decode its response. The path strings and adapter names must
 * therefore stay in step with the message classes. Because the methods suspend, they can only be
 * called from a coroutine or from another suspend function.
 */
package instacart.fulfillment.public_apis.work_details.replacement_batches.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface ReplacementBatchServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.work_details.replacement_batches.v1.ReplacementBatchService/Decline",
    requestAdapter = "instacart.fulfillment.public_apis.work_details.replacement_batches.v1.DeclineRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.work_details.replacement_batches.v1.DeclineResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/work_details/replacement_batches/v1/replacement_batches.proto"
  )
  suspend fun Decline(request: DeclineRequest): DeclineResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.work_details.replacement_batches.v1.ReplacementBatchService/GetOffer",
    requestAdapter = "instacart.fulfillment.public_apis.work_details.replacement_batches.v1.GetOfferRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.work_details.replacement_batches.v1.GetOfferResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/work_details/replacement_batches/v1/replacement_batches.proto"
  )
  /**
   * The reply is a GetOfferResponse, whose queued offer is null when the response carries none.
   */
  suspend fun GetOffer(request: GetOfferRequest): GetOfferResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.work_details.replacement_batches.v1.ReplacementBatchService/Accept",
    requestAdapter = "instacart.fulfillment.public_apis.work_details.replacement_batches.v1.AcceptRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.work_details.replacement_batches.v1.AcceptResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/work_details/replacement_batches/v1/replacement_batches.proto"
  )
  suspend fun Accept(request: AcceptRequest): AcceptResponse
}
