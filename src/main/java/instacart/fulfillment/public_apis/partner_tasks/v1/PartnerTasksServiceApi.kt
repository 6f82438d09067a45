/*
 * Declares the remote procedures of a partner-tasks gRPC service as suspend functions, one per
 * call, each taking a single request message and returning a single response message. Wire reads
 * the @WireRpc annotation on each method to bind it to a gRPC path of the form
 * /package.Service/Method and to the ProtoAdapter fields that encode the request and decode the
 * response. All thirteen methods name the same proto source file, and every request and response
 * type is a generated message with an ADAPTER in its companion. The interface holds no state and
 * imposes no order between calls.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Extending Wire's Service marker type is what lets Wire treat this interface as a gRPC service
 * definition.
 */
interface PartnerTasksServiceApi : Service {
  /**
   * The path must match the fully qualified service and method names in the proto exactly, because
   * that string is what is sent as the gRPC request path. The adapter strings use the Class#FIELD
   * form and are looked up by name at run time, so renaming a message class or its ADAPTER field
   * breaks the call without any compile error.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/AddPartnerActionResultMedia",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.AddPartnerActionResultMediaRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.AddPartnerActionResultMediaResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  /**
   * Being suspend, the call must run inside a coroutine, and it returns only once the single
   * response message has been decoded.
   */
  public suspend fun AddPartnerActionResultMedia(request: AddPartnerActionResultMediaRequest):
      AddPartnerActionResultMediaResponse

  /**
   * BulkSavePartnerActionResults and SavePartnerActionResults further down are separate RPCs with
   * distinct request and response types, so a request built for one cannot be passed to the other.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/BulkSavePartnerActionResults",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  public suspend fun BulkSavePartnerActionResults(request: BulkSavePartnerActionResultsRequest):
      BulkSavePartnerActionResultsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/CompleteActionResultUpload",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.CompleteActionResultUploadRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.CompleteActionResultUploadResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  public suspend fun CompleteActionResultUpload(request: CompleteActionResultUploadRequest):
      CompleteActionResultUploadResponse

  /**
   * The signature wraps across lines only for width; like every method here, it still takes
   * exactly one request.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/CreatePreSignedUrlsForActionResultUpload",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.CreatePreSignedUrlsForActionResultUploadRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.CreatePreSignedUrlsForActionResultUploadResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  public suspend fun CreatePreSignedUrlsForActionResultUpload(
    request: CreatePreSignedUrlsForActionResultUploadRequest,
  ): CreatePreSignedUrlsForActionResultUploadResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/GetActionFormElements",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.GetActionFormElementsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.GetActionFormElementsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  public suspend fun GetActionFormElements(request: GetActionFormElementsRequest):
      GetActionFormElementsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/GetBatchIdentificationBadge",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.GetBatchIdentificationBadgeRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.GetBatchIdentificationBadgeResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  public suspend fun GetBatchIdentificationBadge(request: GetBatchIdentificationBadgeRequest):
      GetBatchIdentificationBadgeResponse

  /**
   * Method names keep the proto's capitalised style rather than Kotlin's lower camel case, so
   * Kotlin call sites use GetPartnerStore(request) exactly as written.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/GetPartnerStore",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.GetPartnerStoreRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.GetPartnerStoreResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  public suspend fun GetPartnerStore(request: GetPartnerStoreRequest): GetPartnerStoreResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/GetPartnerTaskAction",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.GetPartnerTaskActionRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.GetPartnerTaskActionResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  public suspend fun GetPartnerTaskAction(request: GetPartnerTaskActionRequest):
      GetPartnerTaskActionResponse

  /**
   * The return type is a plain message rather than a stream or channel, so any list of actions
   * arrives inside one response message, not as separate streamed items.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/ListPartnerTaskActions",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ListPartnerTaskActionsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ListPartnerTaskActionsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  public suspend fun ListPartnerTaskActions(request: ListPartnerTaskActionsRequest):
      ListPartnerTaskActionsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/ListPartnerTaskFeatures",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ListPartnerTaskFeaturesRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ListPartnerTaskFeaturesResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  public suspend fun ListPartnerTaskFeatures(request: ListPartnerTaskFeaturesRequest):
      ListPartnerTaskFeaturesResponse

  /**
   * Each method's request and response adapters must name the types in its own signature. Pairing
   * an adapter with a different message class would fail only when Wire encodes or decodes, not
   * when this file compiles.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/RemovePartnerActionResult",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.RemovePartnerActionResultRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.RemovePartnerActionResultResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  public suspend fun RemovePartnerActionResult(request: RemovePartnerActionResultRequest):
      RemovePartnerActionResultResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/SavePartnerActionResults",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.SavePartnerActionResultsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.SavePartnerActionResultsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  public suspend fun SavePartnerActionResults(request: SavePartnerActionResultsRequest):
      SavePartnerActionResultsResponse

  /**
   * ValidatePartnerActionResult is declared with its own request and response types, and nothing
   * in this interface ties validation to saving.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/ValidatePartnerActionResult",
    requestAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ValidatePartnerActionResultRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ValidatePartnerActionResultResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto",
  )
  public suspend fun ValidatePartnerActionResult(request: ValidatePartnerActionResultRequest):
      ValidatePartnerActionResultResponse
}
