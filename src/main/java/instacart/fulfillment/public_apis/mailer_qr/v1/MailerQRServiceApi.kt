/*
 * Declares one suspending RPC whose WireRpc annotation ties the GetUrl path to the request and
 * response ADAPTERs, which serialize each call's messages as protobuf.
 */
package instacart.fulfillment.public_apis.mailer_qr.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface MailerQRServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.mailer_qr.v1.MailerQRService/GetUrl",
    requestAdapter = "instacart.fulfillment.public_apis.mailer_qr.v1.GetUrlRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.mailer_qr.v1.GetUrlResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/mailer_qr/v1/mailer_qr.proto"
  )
  public suspend fun GetUrl(request: GetUrlRequest): GetUrlResponse
}
