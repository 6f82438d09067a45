/*
 * Declares a suspend client interface with two RPCs for the assign-labels screen, one to fetch its
 * details and one to update assigned labels. Each annotation binds a method to its service path
 * and to the ADAPTERs that encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface AssignLabelsScreenDetailsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.AssignLabelsScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/bag_staging/assign_labels_screen_details/v1/assign_labels_screen_details.proto"
  )
  /**
   * Callers must be in a coroutine. The request is encoded with GetScreenDetailsRequest's adapter,
   * and the reply is decoded into a GetScreenDetailsResponse.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.AssignLabelsScreenDetailsService/UpdateAssignedLabels",
    requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.UpdateAssignedLabelsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.UpdateAssignedLabelsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/omega/screens/bag_staging/assign_labels_screen_details/v1/assign_labels_screen_details.proto"
  )
  /**
   * This sends an UpdateAssignedLabelsRequest to the UpdateAssignedLabels path and suspends until
   * the UpdateAssignedLabelsResponse is decoded.
   */
  public suspend fun UpdateAssignedLabels(request: UpdateAssignedLabelsRequest):
      UpdateAssignedLabelsResponse
}
