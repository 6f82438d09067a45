/*
 * Declares the suspend RPC contract for reading and updating route preferences. The WireRpc
 * annotations bind each method to its path and to the message adapters used to serialise its
 * request and response.
 */
package instacart.fulfillment.public_apis.compliance.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Both methods suspend and must be called from a coroutine; an implementation supplies both.
 */
public interface ComplianceRoutePreferencesServiceApi : Service {
  /**
   * Get the route preferences.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.compliance.v1.ComplianceRoutePreferencesService/GetComplianceRoutePreferences",
    requestAdapter = "instacart.fulfillment.public_apis.compliance.v1.GetComplianceRoutePreferencesRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.compliance.v1.GetComplianceRoutePreferencesResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/compliance/v1/route_preferences.proto"
  )
  /**
   * The routed path comes only from the annotation string, so it must stay in step with the
   * service and method names on the other end.
   */
  public suspend fun GetComplianceRoutePreferences(
      request: GetComplianceRoutePreferencesRequest): GetComplianceRoutePreferencesResponse

  /**
   * Update the route preferences.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.compliance.v1.ComplianceRoutePreferencesService/UpdateComplianceRoutePreferences",
    requestAdapter = "instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceRoutePreferencesRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceRoutePreferencesResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/compliance/v1/route_preferences.proto"
  )
  /**
   * The request and response adapters are looked up by the class names given as strings here.
   */
  public suspend fun UpdateComplianceRoutePreferences(
      request: UpdateComplianceRoutePreferencesRequest): UpdateComplianceRoutePreferencesResponse
}
