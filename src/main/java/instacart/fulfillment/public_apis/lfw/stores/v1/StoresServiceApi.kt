/*
 * StoresServiceApi declares three suspend RPCs on the stores service: store info, store locations
 * and store busyness. Each annotation gives the gRPC path and names the adapters that encode the
 * request and decode the response.
 */
package instacart.fulfillment.public_apis.lfw.stores.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface StoresServiceApi : Service {
  /**
   * The adapters are named by strings, so renaming a message class or its ADAPTER field means
   * updating these strings as well.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.stores.v1.StoresService/GetStoreInfo",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreInfoRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreInfoResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/stores/v1/stores.proto",
  )
  /**
   * The calling coroutine suspends until the response message arrives or the call fails.
   */
  suspend fun GetStoreInfo(request: GetStoreInfoRequest): GetStoreInfoResponse

  /**
   * The path is built from the package, the service name and the method name.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.stores.v1.StoresService/GetStoreLocations",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreLocationsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreLocationsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/stores/v1/stores.proto",
  )
  suspend fun GetStoreLocations(request: GetStoreLocationsRequest): GetStoreLocationsResponse

  /**
   * Like the other two methods, this one takes one request message and returns one response.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.stores.v1.StoresService/GetStoreBusyness",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreBusynessRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreBusynessResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/stores/v1/stores.proto",
  )
  suspend fun GetStoreBusyness(request: GetStoreBusynessRequest): GetStoreBusynessResponse
}
