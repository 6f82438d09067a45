/*
 * Declares a Wire gRPC service with two suspend calls, each taking one request message and
 * returning one response. Each @WireRpc gives the request path, built from the service name plus
 * the method name, and names the adapters that encode the request and decode the response. Callers
 * must invoke these methods from a coroutine.
 */
package instacart.fulfillment.public_apis.full_screen_takeover.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface FullScreenTakeoverServiceApi : Service {
  /**
   * The path, the request adapter and the response adapter must all name the same RPC. If the
   * adapters are mismatched, request bytes will be encoded or decoded as the wrong message type.
   */
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.full_screen_takeover.v1.FullScreenTakeoverService/GetFullScreenTakeover",
    requestAdapter =
        "instacart.fulfillment.public_apis.full_screen_takeover.v1.GetFullScreenTakeoverRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.full_screen_takeover.v1.GetFullScreenTakeoverResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/full_screen_takeover/v1/full_screen_takeover.proto"
  )
  public suspend fun GetFullScreenTakeover(request: GetFullScreenTakeoverRequest):
      GetFullScreenTakeoverResponse

  /**
   * This path differs from GetFullScreenTakeover's only in its last segment. Both calls share the
   * service prefix and the source proto file.
   */
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.full_screen_takeover.v1.FullScreenTakeoverService/GetClockingScreen",
    requestAdapter =
        "instacart.fulfillment.public_apis.full_screen_takeover.v1.GetClockingScreenRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.full_screen_takeover.v1.GetClockingScreenResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/full_screen_takeover/v1/full_screen_takeover.proto"
  )
  public suspend fun GetClockingScreen(request: GetClockingScreenRequest):
      GetClockingScreenResponse
}
