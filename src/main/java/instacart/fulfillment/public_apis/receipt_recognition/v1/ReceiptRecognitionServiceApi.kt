/*
 * Declares the receipt quality check as a Wire service with one suspend call that sends a
 * DetectReceiptQualityRequest and returns a DetectReceiptQualityResponse. WireRpc names the call
 * path, both message adapters and the schema source.
 */
package instacart.fulfillment.public_apis.receipt_recognition.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface ReceiptRecognitionServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.receipt_recognition.v1.ReceiptRecognitionService/DetectReceiptQuality",
    requestAdapter =
        "instacart.fulfillment.public_apis.receipt_recognition.v1.DetectReceiptQualityRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.receipt_recognition.v1.DetectReceiptQualityResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/receipt_recognition/v1/receipt_recognition.proto",
  )
  public suspend fun DetectReceiptQuality(request: DetectReceiptQualityRequest):
      DetectReceiptQualityResponse
}
