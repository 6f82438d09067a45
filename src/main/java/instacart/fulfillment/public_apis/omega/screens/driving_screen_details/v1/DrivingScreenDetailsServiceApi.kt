/*
 * Declares the client/server contract for a single protobuf remote call, GetScreenDetails, which
 * takes a GetScreenDetailsRequest and returns a GetScreenDetailsResponse. The Wire annotation
 * binds it to the service path and to each message's ADAPTER for encoding and decoding.
 */
package instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface DrivingScreenDetailsServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.DrivingScreenDetailsService/GetScreenDetails",
    requestAdapter =
        "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto",
  )
  /**
   * A suspend function, so callers must invoke it from a coroutine; it suspends until the response
   * arrives.
   */
  public suspend
      fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
