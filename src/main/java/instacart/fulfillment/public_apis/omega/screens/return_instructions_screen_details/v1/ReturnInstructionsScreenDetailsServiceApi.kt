/*
 * Declares the return-instructions screen service as a Wire Service interface. It has one call
 * that fetches screen details and four calls that submit a receipt, item photos, reasons an item
 * was not accepted, and a signature. Every method is a suspend function, so it must be called from
 * a coroutine. Its WireRpc annotation binds it to an RPC path and to the request and response
 * adapters that serialize its messages.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Each method takes exactly one request message and returns exactly one response message; no call
 * streams.
 */
public interface ReturnInstructionsScreenDetailsServiceApi : Service {
  /**
   * The path has the form /package.Service/Method and is what peers match on. Renaming the Kotlin
   * method leaves it unchanged, but editing the path breaks callers that use the old one.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionsScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
  )
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse

  /**
   * The adapters are named by strings that are resolved at runtime, so a misspelled class or
   * ADAPTER name is not caught at compile time.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionsScreenDetailsService/SubmitReturnReceipt",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitReturnReceiptRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitReturnReceiptResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
  )
  public suspend fun SubmitReturnReceipt(request: SubmitReturnReceiptRequest): SubmitReturnReceiptResponse

  /**
   * sourceFile names the schema that defines this call and the other four.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionsScreenDetailsService/SubmitReturnedItemPhotos",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitReturnedItemPhotosRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitReturnedItemPhotosResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
  )
  public suspend fun SubmitReturnedItemPhotos(request: SubmitReturnedItemPhotosRequest): SubmitReturnedItemPhotosResponse

  /**
   * The request and response types are specific to this call; they are not shared with the other
   * submit calls.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionsScreenDetailsService/SubmitNotAcceptedReasons",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitNotAcceptedReasonsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitNotAcceptedReasonsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
  )
  public suspend fun SubmitNotAcceptedReasons(request: SubmitNotAcceptedReasonsRequest): SubmitNotAcceptedReasonsResponse

  /**
   * Like the other submit calls, the result arrives only when the suspend function resumes, and
   * any failure surfaces as an exception thrown there.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionsScreenDetailsService/SubmitSignature",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitSignatureRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitSignatureResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
  )
  public suspend fun SubmitSignature(request: SubmitSignatureRequest): SubmitSignatureResponse
}
