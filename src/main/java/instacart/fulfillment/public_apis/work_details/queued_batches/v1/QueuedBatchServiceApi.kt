package instacart.fulfillment.public_apis.work_details.queued_batches.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Each method is sent to "/<package>.QueuedBatchService/<Method>". The adapter strings are looked
 * up by name, so renaming a message class or its ADAPTER field breaks the call.
 */
public interface QueuedBatchServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.work_details.queued_batches.v1.QueuedBatchService/Accept",
    requestAdapter = "instacart.fulfillment.public_apis.work_details.queued_batches.v1.AcceptRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.work_details.queued_batches.v1.AcceptResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/work_details/queued_batches/v1/queued_batches.proto",
  )
  /**
   * Takes this package's AcceptRequest, not the replacement_batches AcceptRequest type of the same
   * name.
   */
  public suspend fun Accept(request: AcceptRequest): AcceptResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.work_details.queued_batches.v1.QueuedBatchService/Decline",
    requestAdapter = "instacart.fulfillment.public_apis.work_details.queued_batches.v1.DeclineRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.work_details.queued_batches.v1.DeclineResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/work_details/queued_batches/v1/queued_batches.proto",
  )
  public suspend fun Decline(request: DeclineRequest): DeclineResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.work_details.queued_batches.v1.QueuedBatchService/GetOffer",
    requestAdapter = "instacart.fulfillment.public_apis.work_details.queued_batches.v1.GetOfferRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.work_details.queued_batches.v1.GetOfferResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/work_details/queued_batches/v1/queued_batches.proto",
  )
  /**
   * Must be called from a coroutine.
   */
  public suspend fun GetOffer(request: GetOfferRequest): GetOfferResponse
}
