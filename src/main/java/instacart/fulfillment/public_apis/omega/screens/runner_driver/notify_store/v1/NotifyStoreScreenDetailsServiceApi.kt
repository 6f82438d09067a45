/*
 * Declares a Wire service with two suspend RPCs, each bound by its WireRpc path to the request and
 * response adapters for its messages. GetScreenDetails returns the GetScreenDetailsResponse
 * defined alongside, while SendParkingInfo uses its own request and response pair.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface NotifyStoreScreenDetailsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.NotifyStoreScreenDetailsService/GetScreenDetails",
    requestAdapter =
        "instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/omega/screens/runner_driver/notify_store/v1/notify_store.proto",
  )
  /**
   * Suspends until the call completes; the annotation names GetScreenDetailsResponse.ADAPTER for
   * the response.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.NotifyStoreScreenDetailsService/SendParkingInfo",
    requestAdapter =
        "instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.SendParkingInfoRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.SendParkingInfoResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/omega/screens/runner_driver/notify_store/v1/notify_store.proto",
  )
  /**
   * Same shape as GetScreenDetails, with its own path and its own adapter pair.
   */
  public suspend fun SendParkingInfo(request: SendParkingInfoRequest): SendParkingInfoResponse
}
