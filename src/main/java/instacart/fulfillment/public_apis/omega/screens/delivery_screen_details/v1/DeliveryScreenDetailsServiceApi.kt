/*
 * Declares the four calls of the delivery screen details service as suspend functions. Each call
 * takes one request message and returns one response message. The @WireRpc annotation on each
 * function binds it to a request path, to the ADAPTER that encodes the request and to the ADAPTER
 * that decodes the response. A Wire client or server implementation matches calls to these
 * functions by that path, so callers only deal with typed messages and invoke them from a
 * coroutine.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface DeliveryScreenDetailsServiceApi : Service {
  /**
   * The path is the service's full proto name, a slash, and the method name. Changing either part
   * breaks the match with the other side of the call.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
  )
  /**
   * Fetches the screen details for the given request.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryScreenDetailsService/UpdateAttestRecord",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateAttestRecordRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateAttestRecordResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
  )
  /**
   * Sends an UpdateAttestRecordRequest and gets back its matching response type, using the
   * adapters named above.
   */
  public suspend fun UpdateAttestRecord(request: UpdateAttestRecordRequest): UpdateAttestRecordResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryScreenDetailsService/UpdateDeliveryBag",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateDeliveryBagRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateDeliveryBagResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
  )
  /**
   * Sends an UpdateDeliveryBagRequest and gets back its matching response type.
   */
  public suspend fun UpdateDeliveryBag(request: UpdateDeliveryBagRequest): UpdateDeliveryBagResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryScreenDetailsService/UpdateNotDeliveredReason",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateNotDeliveredReasonRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateNotDeliveredReasonResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
  )
  /**
   * Sends an UpdateNotDeliveredReasonRequest and gets back its matching response type. The return
   * type wraps onto the next line but is part of the same declaration.
   */
  public suspend fun UpdateNotDeliveredReason(request: UpdateNotDeliveredReasonRequest):
      UpdateNotDeliveredReasonResponse
}
