/*
 * Declares one suspending call, GetAcceptanceRate, which takes a GetAcceptanceRateRequest and
 * returns a GetAcceptanceRateResponse. The WireRpc annotation gives its gRPC path and the adapters
 * that encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.shopper_metrics.acceptance_rate.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface AcceptanceRateServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_metrics.acceptance_rate.v1.AcceptanceRateService/GetAcceptanceRate",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_metrics.acceptance_rate.v1.GetAcceptanceRateRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_metrics.acceptance_rate.v1.GetAcceptanceRateResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_metrics/acceptance_rate/v1/acceptance_rate.proto"
  )
  suspend fun GetAcceptanceRate(request: GetAcceptanceRateRequest): GetAcceptanceRateResponse
}
