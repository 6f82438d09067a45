/*
 * Declares the client and server contract for a single suspend RPC that takes a
 * GetVehicleModalitySelectionRequest and returns a GetVehicleModalitySelectionResponse. The
 * WireRpc annotation ties the call to its gRPC path and to the ADAPTER objects used to encode the
 * request and decode the response.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface VehicleModalitySelectionServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalitySelectionService/GetVehicleModalitySelection",
    requestAdapter =
        "instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.GetVehicleModalitySelectionRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.GetVehicleModalitySelectionResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/onboarding/vehicle_modality_selection/v1/vehicle_modality_selection.proto",
  )
  /**
   * Suspends until the response arrives; the adapter and path strings in the annotation must name
   * the same request and response types as this signature.
   */
  public suspend fun GetVehicleModalitySelection(request: GetVehicleModalitySelectionRequest): GetVehicleModalitySelectionResponse
}
