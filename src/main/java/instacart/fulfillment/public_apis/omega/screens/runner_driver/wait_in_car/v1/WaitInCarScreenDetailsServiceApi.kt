/*
 * Declares a two-call RPC service as suspend functions, so callers must invoke them from a
 * coroutine. Each @WireRpc annotation ties a method to its request path, to the ADAPTER used to
 * serialise the request and to parse the response, and to the proto file declaring it.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface WaitInCarScreenDetailsServiceApi : Service {
  @WireRpc(
      path =
          "/instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.WaitInCarScreenDetailsService/CallStore",
      requestAdapter =
          "instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.CallStoreRequest#ADAPTER",
      responseAdapter =
          "instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.CallStoreResponse#ADAPTER",
      sourceFile =
          "instacart/fulfillment/public_apis/omega/screens/runner_driver/wait_in_car/v1/wait_in_car.proto"
  )
  /**
   * Sends a CallStoreRequest and suspends until a CallStoreResponse is available.
   */
  public suspend fun CallStore(request: CallStoreRequest): CallStoreResponse

  @WireRpc(
      path =
          "/instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.WaitInCarScreenDetailsService/GetScreenDetails",
      requestAdapter =
          "instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.GetScreenDetailsRequest#ADAPTER",
      responseAdapter =
          "instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.GetScreenDetailsResponse#ADAPTER",
      sourceFile =
          "instacart/fulfillment/public_apis/omega/screens/runner_driver/wait_in_car/v1/wait_in_car.proto"
  )
  /**
   * Sends a GetScreenDetailsRequest and suspends until a GetScreenDetailsResponse is available.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
