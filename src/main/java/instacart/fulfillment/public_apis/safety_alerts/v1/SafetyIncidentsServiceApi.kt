/*
 * Declares the client-side contract of the safety incidents service as two suspending RPCs. Each
 * @WireRpc binds a method to its request path and to the adapters that encode the request and
 * decode the response.
 */
package instacart.fulfillment.public_apis.safety_alerts.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface SafetyIncidentsServiceApi : Service {
  /**
   * The path must match the server's service and method name exactly, or the call will not reach
   * this RPC.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.safety_alerts.v1.SafetyIncidentsService/GetIncidentStatus",
    requestAdapter = "instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentStatusRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentStatusResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/safety_alerts/v1/safety_alerts.proto"
  )
  public suspend fun GetIncidentStatus(request: GetIncidentStatusRequest): GetIncidentStatusResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.safety_alerts.v1.SafetyIncidentsService/GetIncidents",
    requestAdapter = "instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/safety_alerts/v1/safety_alerts.proto"
  )
  public suspend fun GetIncidents(request: GetIncidentsRequest): GetIncidentsResponse
}
