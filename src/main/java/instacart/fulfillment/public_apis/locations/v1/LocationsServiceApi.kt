/*
 * Declares two suspending RPC calls of a locations service. Each call's @WireRpc annotation binds
 * it to a request path and to the ProtoAdapter pair that encodes its request and decodes its
 * response, and an implementation supplies the bodies.
 */
package instacart.fulfillment.public_apis.locations.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

@Suppress("CONFLICTING_OVERLOADS")
interface LocationsServiceApi : Service {
  /**
   * Sends a batch of Location entries. The adapter strings name the ADAPTER fields declared on
   * ReportLocationsRequest and ReportLocationsResponse.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.locations.v1.LocationsService/ReportLocations",
    requestAdapter = "instacart.fulfillment.public_apis.locations.v1.ReportLocationsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.locations.v1.ReportLocationsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/locations/v1/locations.proto"
  )
  public suspend fun ReportLocations(request: ReportLocationsRequest): ReportLocationsResponse

  /**
   * Takes the field-less NeedsTrackingRequest and returns a NeedsTrackingResponse whose two
   * TrackingConfig fields may each be null.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.locations.v1.LocationsService/NeedsTracking",
    requestAdapter = "instacart.fulfillment.public_apis.locations.v1.NeedsTrackingRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.locations.v1.NeedsTrackingResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/locations/v1/locations.proto"
  )
  public suspend fun NeedsTracking(request: NeedsTrackingRequest): NeedsTrackingResponse
}
