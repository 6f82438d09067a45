/*
 * Declares the SelfieCheckService contract as four suspend functions. Each takes exactly one
 * request message and returns one response message, with no streaming. The @WireRpc annotation on
 * each function gives its request path and names the ADAPTER fields used to encode the request and
 * decode the response.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface SelfieCheckServiceApi : Service {
  /**
   * The adapter strings use the form "class#field"; renaming or moving a request or response class
   * without updating these strings breaks the lookup.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckService/GetCheckStatus",
    requestAdapter = "instacart.fulfillment.public_apis.selfie_check.v1.GetCheckStatusRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.selfie_check.v1.GetCheckStatusResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
  )
  /**
   * Being suspend, this and the other three calls must be made from a coroutine or another suspend
   * function.
   */
  public suspend fun GetCheckStatus(request: GetCheckStatusRequest): GetCheckStatusResponse

  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckService/PostSelfieRecheckResult",
    requestAdapter =
        "instacart.fulfillment.public_apis.selfie_check.v1.PostSelfieRecheckResultRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.selfie_check.v1.PostSelfieRecheckResultResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
  )
  /**
   * The path is built as "/package.Service/Method", so the service and method names here must
   * match those on the other side of the call.
   */
  public suspend fun PostSelfieRecheckResult(request: PostSelfieRecheckResultRequest):
      PostSelfieRecheckResultResponse

  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckService/ProcessSelfieCheckResult",
    requestAdapter =
        "instacart.fulfillment.public_apis.selfie_check.v1.ProcessSelfieCheckResultRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.selfie_check.v1.ProcessSelfieCheckResultResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
  )
  public suspend fun ProcessSelfieCheckResult(request: ProcessSelfieCheckResultRequest):
      ProcessSelfieCheckResultResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckService/UploadSelfie",
    requestAdapter = "instacart.fulfillment.public_apis.selfie_check.v1.UploadSelfieRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.selfie_check.v1.UploadSelfieResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
  )
  public suspend fun UploadSelfie(request: UploadSelfieRequest): UploadSelfieResponse
}
