/*
 * Declares the suspend RPC contract for reading and updating a max delivery distance preference.
 * Each method's WireRpc annotation ties it to an RPC path and to the request and response ADAPTERs
 * that serialise its messages.
 */
package instacart.fulfillment.public_apis.compliance.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * An implementation must provide both methods. Because they suspend, callers must invoke them from
 * a coroutine.
 */
public interface ComplianceMaxDeliveryDistancePreferenceServiceApi : Service {
  /**
   * Get the max delivery distance preference.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.compliance.v1.ComplianceMaxDeliveryDistancePreferenceService/GetComplianceMaxDeliveryDistancePreference",
    requestAdapter = "instacart.fulfillment.public_apis.compliance.v1.GetComplianceMaxDeliveryDistancePreferenceRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.compliance.v1.GetComplianceMaxDeliveryDistancePreferenceResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/compliance/v1/max_delivery_distance_preference.proto"
  )
  /**
   * Requests are routed by the path string in the annotation, not by the Kotlin function name, so
   * renaming the function leaves the wire path unchanged.
   */
  public suspend fun GetComplianceMaxDeliveryDistancePreference(
      request: GetComplianceMaxDeliveryDistancePreferenceRequest): GetComplianceMaxDeliveryDistancePreferenceResponse

  /**
   * Update the max delivery distance preference.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.compliance.v1.ComplianceMaxDeliveryDistancePreferenceService/UpdateComplianceMaxDeliveryDistancePreference",
    requestAdapter = "instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceMaxDeliveryDistancePreferenceRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceMaxDeliveryDistancePreferenceResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/compliance/v1/max_delivery_distance_preference.proto"
  )
  /**
   * The adapters are named as strings ending in #ADAPTER, so each referenced message class must
   * expose a static ADAPTER field under exactly that name.
   */
  public suspend fun UpdateComplianceMaxDeliveryDistancePreference(
      request: UpdateComplianceMaxDeliveryDistancePreferenceRequest): UpdateComplianceMaxDeliveryDistancePreferenceResponse
}
