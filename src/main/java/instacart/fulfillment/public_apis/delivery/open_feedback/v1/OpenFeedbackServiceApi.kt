/*
 * Declares a single suspending RPC whose WireRpc annotation binds the service path to the request
 * and response adapters used to encode and decode each side of the call.
 */
package instacart.fulfillment.public_apis.delivery.open_feedback.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface OpenFeedbackServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.delivery.open_feedback.v1.OpenFeedbackService/CreateOpenFeedback",
    requestAdapter = "instacart.fulfillment.public_apis.delivery.open_feedback.v1.CreateOpenFeedbackRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.delivery.open_feedback.v1.CreateOpenFeedbackResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/delivery/open_feedback/v1/open_feedback.proto"
  )
  /**
   * The request and response are serialised through the adapters named above.
   */
  public suspend fun CreateOpenFeedback(request: CreateOpenFeedbackRequest):
      CreateOpenFeedbackResponse
}
