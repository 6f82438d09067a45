/*
 * Declares a single suspending RPC that takes a GetScreenDetailsRequest and returns a
 * GetScreenDetailsResponse. Its WireRpc annotation gives the service path and names the adapters
 * that encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface OrganizeItemsScreenDetailsServiceApi : Service {
    @WireRpc(
      path = "/instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.OrganizeItemsScreenDetailsService/GetScreenDetails",
      requestAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.GetScreenDetailsRequest#ADAPTER",
      responseAdapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.GetScreenDetailsResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/omega/screens/bag_staging/organize_items_screen_details/v1/organize_items_screen_details.proto"
    )
    suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse

}
