/*
 * Declares one unary RPC: a suspending call that sends a GetBatchDetailsRequest and returns one
 * GetBatchDetailsResponse, each encoded by the adapter named in the annotation.
 */
package instacart.fulfillment.public_apis.omega.screens.batch_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface BatchDetailsServiceApi : Service {
  /**
   * The path must match the remote service and method name for the call to be routed.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetailsService/GetBatchDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.batch_details.v1.GetBatchDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.batch_details.v1.GetBatchDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/batch_details/v1/batch_details.proto",
  )
  public suspend fun GetBatchDetails(request: GetBatchDetailsRequest): GetBatchDetailsResponse
}
