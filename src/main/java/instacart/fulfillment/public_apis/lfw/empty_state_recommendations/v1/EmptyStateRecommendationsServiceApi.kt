/*
 * Declares a coroutine-based RPC service with a single call that takes a
 * GetEmptyStateRecommendationsRequest and returns a GetEmptyStateRecommendationsResponse.
 */
package instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface EmptyStateRecommendationsServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.EmptyStateRecommendationsService/GetEmptyStateRecommendations",
    requestAdapter =
        "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GetEmptyStateRecommendationsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GetEmptyStateRecommendationsResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto",
  )
  /**
   * The WireRpc annotation binds this call to its gRPC method path and names the request and
   * response ADAPTERs that serialize each side. As a suspend function, it must be called from a
   * coroutine.
   */
  public suspend fun GetEmptyStateRecommendations(request: GetEmptyStateRecommendationsRequest):
      GetEmptyStateRecommendationsResponse
}
