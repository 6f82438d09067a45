/*
 * Declares the two calls of one RPC service as suspending Kotlin functions. Each @WireRpc names
 * the request path and the ADAPTER fields used to encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_only.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface CallStoreServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreService/CallStore",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/delivery_only/v1/call_store.proto",
  )
  /**
   * Suspends until the reply arrives; the request carries only a batch id, and the reply has no
   * declared fields.
   */
  public suspend fun CallStore(request: CallStoreRequest): CallStoreResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/delivery_only/v1/call_store.proto",
  )
  /**
   * Shares the service path prefix with CallStore and differs only in the method name.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
