/*
 * Declares the help-content RPC as one suspending call. Its WireRpc annotation binds the call path
 * to the request and response ADAPTERs, which serialize GetHelpContentRequest and decode
 * GetHelpContentResponse.
 */
package instacart.fulfillment.public_apis.lfw.help.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface HelpContentServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.help.v1.HelpContentService/GetHelpContent",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.help.v1.GetHelpContentRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.help.v1.GetHelpContentResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/help/v1/help_content.proto",
  )
  suspend fun GetHelpContent(request: GetHelpContentRequest): GetHelpContentResponse
}
