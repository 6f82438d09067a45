/*
 * Declares the single RPC of a Wire service: GetScreenDetails sends a GetScreenDetailsRequest and
 * suspends until a GetScreenDetailsResponse arrives.
 */
package instacart.fulfillment.public_apis.omega.screens.receipt_check.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface ReceiptCheckScreenDetailsServiceApi : Service {
  /**
   * The path and adapter names bind this method to its gRPC route and to the request and response
   * encoders, so they must match the service's proto definition.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.ReceiptCheckScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/receipt_check/v1/receipt_check.proto"
  )
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
