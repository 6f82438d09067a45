/*
 * Declares two suspending RPCs that a Wire client or server implements. Each RPC pairs a request
 * type with a response type through the ADAPTER named in its annotation. The path string is the
 * full service and method name sent with each call, so it must match the server's definition
 * exactly.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface SelfResolutionExtraItemsScreenDetailsServiceApi : Service {
  @WireRpc(
    path = 
        "/instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.SelfResolutionExtraItemsScreenDetailsService/GetScreenDetails",
    requestAdapter =
        "instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/omega/screens/checkout_self_resolution/v1/extra_items_screen_details/v1/self_resolution_extra_items_screen_details_service.proto",
  )
  /**
   * Suspends until the call completes. The adapters named in the annotation encode the request and
   * decode the response.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse

  @WireRpc(
    path = 
        "/instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.SelfResolutionExtraItemsScreenDetailsService/Resolve",
    requestAdapter =
        "instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.ResolveRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.ResolveResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/omega/screens/checkout_self_resolution/v1/extra_items_screen_details/v1/self_resolution_extra_items_screen_details_service.proto",
  )
  /**
   * Sends a ResolveRequest and returns a ResolveResponse. Both are encoded and decoded by their
   * own companion ADAPTER, so their default-skipping and unknown-field rules apply on each side of
   * the call.
   */
  public suspend fun Resolve(request: ResolveRequest): ResolveResponse
}
