/*
 * Declares the suspend RPC contract for reading and updating a vehicle selection. The WireRpc
 * annotations bind each method to its path and to the message adapters used to serialise its
 * request and response.
 */
package instacart.fulfillment.public_apis.compliance.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Both methods suspend and must be called from a coroutine; an implementation supplies both.
 */
public interface ComplianceVehicleSelectionServiceApi : Service {
  /**
   * Get the vehicle selection.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.compliance.v1.ComplianceVehicleSelectionService/GetComplianceVehicleSelection",
    requestAdapter = "instacart.fulfillment.public_apis.compliance.v1.GetComplianceVehicleSelectionRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.compliance.v1.GetComplianceVehicleSelectionResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/compliance/v1/vehicle_selection.proto"
  )
  /**
   * The routed path comes only from the annotation string, so it must stay in step with the
   * service and method names on the other end.
   */
  public suspend fun GetComplianceVehicleSelection(
      request: GetComplianceVehicleSelectionRequest): GetComplianceVehicleSelectionResponse

  /**
   * Update the vehicle selection.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.compliance.v1.ComplianceVehicleSelectionService/UpdateComplianceVehicleSelection",
    requestAdapter = "instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceVehicleSelectionRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceVehicleSelectionResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/compliance/v1/vehicle_selection.proto"
  )
  /**
   * The request and response adapters are looked up by the class names given as strings here.
   */
  public suspend fun UpdateComplianceVehicleSelection(
      request: UpdateComplianceVehicleSelectionRequest): UpdateComplianceVehicleSelectionResponse
}
