/*
 * Declares the two suspend RPC calls of the heavy order preferences service. Each @WireRpc
 * annotation names the request and response ADAPTER fields used to encode the call, plus a path in
 * the form "/package.Service/Method". Callers or servers supply the implementation.
 */
package instacart.fulfillment.public_apis.heavy_order_preferences.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

@Suppress("ACTUAL_WITHOUT_EXPECT")
public interface HeavyOrderPreferencesServiceApi : Service {
  @WireRpc(
    requestAdapter = 
        "instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesRequest#ADAPTER",
    responseAdapter = 
        "instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesResponse#ADAPTER",
    path = 
        "/instacart.fulfillment.public_apis.heavy_order_preferences.v1.HeavyOrderPreferencesService/GetHeavyOrderPreferences",
    sourceFile = 
        "instacart/fulfillment/public_apis/heavy_order_preferences/v1/heavy_order_preferences.proto"
  )
  /**
   * The request has no fields, so its encoded body holds only the unknown fields it carries.
   */
  public suspend fun GetHeavyOrderPreferences(request: GetHeavyOrderPreferencesRequest):
      GetHeavyOrderPreferencesResponse

  @WireRpc(
    requestAdapter = 
        "instacart.fulfillment.public_apis.heavy_order_preferences.v1.UpdateHeavyOrderPreferencesRequest#ADAPTER",
    responseAdapter = 
        "instacart.fulfillment.public_apis.heavy_order_preferences.v1.UpdateHeavyOrderPreferencesResponse#ADAPTER",
    path = 
        "/instacart.fulfillment.public_apis.heavy_order_preferences.v1.HeavyOrderPreferencesService/UpdateHeavyOrderPreferences",
    sourceFile = 
        "instacart/fulfillment/public_apis/heavy_order_preferences/v1/heavy_order_preferences.proto"
  )
  /**
   * The request's one field is allow_heavy_orders, sent as a proto3 bool that is left out when
   * false.
   */
  public suspend fun UpdateHeavyOrderPreferences(request: UpdateHeavyOrderPreferencesRequest):
      UpdateHeavyOrderPreferencesResponse
}
