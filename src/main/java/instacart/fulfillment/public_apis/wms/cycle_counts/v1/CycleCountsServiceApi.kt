/*
 * Declares the coroutine-based contract for a cycle-count RPC service. Each suspend method is one
 * unary call: its request message is serialized with the adapter named in its WireRpc annotation,
 * and its reply is decoded with the named response adapter. Wire routes each call by the
 * annotation's path string, so the Kotlin method name never travels on the wire. The interface
 * imposes no order between calls; any sequencing of sessions and item updates is up to
 * implementations. Each request and response type is a message class with its own ADAPTER field,
 * as DecrementItemRequest and DecrementItemResponse show.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Extending Service lets Wire's gRPC runtime treat this interface as a service definition. Every
 * method takes exactly one request and returns exactly one response, with no streaming in either
 * direction.
 */
interface CycleCountsServiceApi : Service {
  /**
   * The path must match the service and method name registered by the remote side, in the form
   * /package.Service/Method. Renaming the Kotlin function is harmless, but editing this string
   * breaks the call.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/CancelCycleCountSession",
    requestAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CancelCycleCountSessionRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CancelCycleCountSessionResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
  )
  suspend fun CancelCycleCountSession(request: CancelCycleCountSessionRequest): CancelCycleCountSessionResponse

  /**
   * The adapter strings name a class and its static ADAPTER field and are looked up by name at
   * runtime rather than checked by the compiler. Moving or renaming a message class without
   * updating them fails only when the call is made.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/CreateCycleCountSession",
    requestAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateCycleCountSessionRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateCycleCountSessionResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
  )
  suspend fun CreateCycleCountSession(request: CreateCycleCountSessionRequest): CreateCycleCountSessionResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/CreateNextCycleCountSession",
    requestAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateNextCycleCountSessionRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateNextCycleCountSessionResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
  )
  suspend fun CreateNextCycleCountSession(request: CreateNextCycleCountSessionRequest): CreateNextCycleCountSessionResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/DecrementItem",
    requestAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.DecrementItemRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.DecrementItemResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
  )
  /**
   * Sends a session id plus a list of RemovedItem entries and suspends until a
   * DecrementItemResponse arrives. The session field of that response may be null when the reply
   * omits it.
   */
  suspend fun DecrementItem(request: DecrementItemRequest): DecrementItemResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/GetCycleCountSession",
    requestAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.GetCycleCountSessionRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.GetCycleCountSessionResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
  )
  suspend fun GetCycleCountSession(request: GetCycleCountSessionRequest): GetCycleCountSessionResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/ListCycleCountItems",
    requestAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.ListCycleCountItemsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.ListCycleCountItemsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
  )
  suspend fun ListCycleCountItems(request: ListCycleCountItemsRequest): ListCycleCountItemsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/SetItemQuantity",
    requestAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.SetItemQuantityRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.SetItemQuantityResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
  )
  suspend fun SetItemQuantity(request: SetItemQuantityRequest): SetItemQuantityResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/UpdateCycleCountSession",
    requestAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateCycleCountSessionRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateCycleCountSessionResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
  )
  suspend fun UpdateCycleCountSession(request: UpdateCycleCountSessionRequest):
      UpdateCycleCountSessionResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/UpdateExpirationDates",
    requestAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateExpirationDatesRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateExpirationDatesResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
  )
  suspend fun UpdateExpirationDates(request: UpdateExpirationDatesRequest):
      UpdateExpirationDatesResponse
}
