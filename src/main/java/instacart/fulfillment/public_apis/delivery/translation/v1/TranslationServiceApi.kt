/*
 * Declares a suspending RPC contract for translation, with one call bound by WireRpc to its method
 * path and to the request and response adapters named by string.
 */
package instacart.fulfillment.public_apis.delivery.translation.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface TranslationServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.delivery.translation.v1.TranslationService/GetTextTranslation",
    requestAdapter = "instacart.fulfillment.public_apis.delivery.translation.v1.GetTextTranslationRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.delivery.translation.v1.GetTextTranslationResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/delivery/translation/v1/translation.proto",
  )
  /**
   * Takes exactly one request message and returns one response, with no streaming in either
   * direction.
   */
  suspend fun GetTextTranslation(request: GetTextTranslationRequest): GetTextTranslationResponse
}
