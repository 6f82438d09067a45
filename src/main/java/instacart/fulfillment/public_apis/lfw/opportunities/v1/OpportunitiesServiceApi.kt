/*
 * Declares the contract for two suspending calls. Each call goes to the path in its WireRpc
 * annotation, and the ADAPTER named there encodes the request and decodes the response.
 */
package instacart.fulfillment.public_apis.lfw.opportunities.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface OpportunitiesServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.opportunities.v1.OpportunitiesService/GetOpportunitiesOverview",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto",
  )
  /**
   * The request holds an optional wrapped zone_id, where null means no zone was given.
   */
  public suspend fun GetOpportunitiesOverview(request: GetOpportunitiesOverviewRequest):
      GetOpportunitiesOverviewResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.opportunities.v1.OpportunitiesService/GetOpportunitiesZones",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto",
  )
  /**
   * In this request a zone_id of 0 cannot be told apart from one left unset, because the zero
   * default is never sent.
   */
  public suspend fun GetOpportunitiesZones(request: GetOpportunitiesZonesRequest):
      GetOpportunitiesZonesResponse
}
