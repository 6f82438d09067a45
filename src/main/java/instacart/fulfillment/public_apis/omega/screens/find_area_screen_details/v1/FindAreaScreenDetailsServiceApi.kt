/*
 * Declares one suspending remote call that takes a GetScreenDetailsRequest and returns a
 * GetScreenDetailsResponse; the Wire annotation ties it to a service path and to each message's
 * ADAPTER for encoding.
 */
package instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface FindAreaScreenDetailsServiceApi : Service {
  /**
   * The path string, not the Kotlin function name, names the method on the wire, so renaming the
   * function alone leaves calls unchanged.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.FindAreaScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/find_area_screen_details/v1/find_area_screen_details.proto"
  )
  suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse
}
