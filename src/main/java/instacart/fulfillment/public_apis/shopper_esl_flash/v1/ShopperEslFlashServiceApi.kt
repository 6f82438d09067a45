/*
 * Declares the five remote calls of the ESL flash service as suspend functions. Each one's
 * @WireRpc annotation binds it to a path of the form /package.Service/Method and to request and
 * response adapters named by fully qualified string. Renaming a message class or its ADAPTER field
 * therefore means updating the matching annotation.
 */
package instacart.fulfillment.public_apis.shopper_esl_flash.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface ShopperEslFlashServiceApi : Service {
  /**
   * The path, adapter names and source file must agree with the service definition in the named
   * .proto file, or routing or decoding fails when the call is made.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_esl_flash.v1.ShopperEslFlashService/Flash",
    requestAdapter =
        "instacart.fulfillment.public_apis.shopper_esl_flash.v1.FlashRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.shopper_esl_flash.v1.FlashResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
  )
  /**
   * Being suspend, every call must be made from a coroutine, and the path string, not the Kotlin
   * method name, identifies the call on the wire.
   */
  public suspend fun Flash(request: FlashRequest): FlashResponse

  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.shopper_esl_flash.v1.ShopperEslFlashService/GetFlashEnabledProducts",
    requestAdapter =
        "instacart.fulfillment.public_apis.shopper_esl_flash.v1.GetFlashEnabledProductsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.shopper_esl_flash.v1.GetFlashEnabledProductsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
  )
  public suspend
      fun GetFlashEnabledProducts(request: GetFlashEnabledProductsRequest):
      GetFlashEnabledProductsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_esl_flash.v1.ShopperEslFlashService/GetStore",
    requestAdapter =
        "instacart.fulfillment.public_apis.shopper_esl_flash.v1.GetStoreRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.shopper_esl_flash.v1.GetStoreResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
  )
  /**
   * Takes and returns the GetStoreRequest and GetStoreResponse messages whose adapters the
   * annotation above refers to.
   */
  public suspend fun GetStore(request: GetStoreRequest): GetStoreResponse

  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.shopper_esl_flash.v1.ShopperEslFlashService/StartFlashingLabels",
    requestAdapter =
        "instacart.fulfillment.public_apis.shopper_esl_flash.v1.StartFlashingLabelsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.shopper_esl_flash.v1.StartFlashingLabelsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
  )
  public suspend
      fun StartFlashingLabels(request: StartFlashingLabelsRequest): StartFlashingLabelsResponse

  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.shopper_esl_flash.v1.ShopperEslFlashService/StopFlashingLabels",
    requestAdapter =
        "instacart.fulfillment.public_apis.shopper_esl_flash.v1.StopFlashingLabelsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.shopper_esl_flash.v1.StopFlashingLabelsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
  )
  public suspend
      fun StopFlashingLabels(request: StopFlashingLabelsRequest): StopFlashingLabelsResponse
}
