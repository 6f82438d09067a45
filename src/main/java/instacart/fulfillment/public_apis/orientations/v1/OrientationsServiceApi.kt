/*
 * Declares a gRPC-style service contract with three suspending calls, each taking one request
 * message and returning one response message. The WireRpc annotation on each method gives its
 * path, formed from the fully qualified service name followed by the method name. It also names,
 * as Class#ADAPTER strings, the adapters that turn those messages into bytes and back.
 */
package instacart.fulfillment.public_apis.orientations.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface OrientationsServiceApi : Service {
  /**
   * Both sides of a call must use the same path string, so renaming the package, service or method
   * changes where calls are routed.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.orientations.v1.OrientationsService/GetCompletedOrientations",
    requestAdapter = "instacart.fulfillment.public_apis.orientations.v1.GetCompletedOrientationsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.orientations.v1.GetCompletedOrientationsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/orientations/v1/orientations.proto"
  )
  public suspend fun GetCompletedOrientations(request: GetCompletedOrientationsRequest):
      GetCompletedOrientationsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.orientations.v1.OrientationsService/GetIncompleteOrientations",
    requestAdapter = "instacart.fulfillment.public_apis.orientations.v1.GetIncompleteOrientationsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.orientations.v1.GetIncompleteOrientationsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/orientations/v1/orientations.proto"
  )
  public suspend fun GetIncompleteOrientations(request: GetIncompleteOrientationsRequest):
      GetIncompleteOrientationsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.orientations.v1.OrientationsService/PostUpdatedOrientations",
    requestAdapter = "instacart.fulfillment.public_apis.orientations.v1.PostUpdatedOrientationsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.orientations.v1.PostUpdatedOrientationsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/orientations/v1/orientations.proto"
  )
  public suspend fun PostUpdatedOrientations(request: PostUpdatedOrientationsRequest):
      PostUpdatedOrientationsResponse
}
