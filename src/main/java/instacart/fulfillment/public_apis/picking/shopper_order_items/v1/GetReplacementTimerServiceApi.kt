/*
 * Declares a single suspending RPC that takes a GetReplacementTimerRequest and returns a
 * GetReplacementTimerResponse. The WireRpc annotation names the gRPC path and the ADAPTER fields
 * used to encode the request and decode the response, so implementations and clients provide only
 * the call itself.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface GetReplacementTimerServiceApi : Service {
  @WireRpc(
    path = 
        "/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerService/GetReplacementTimer",
    requestAdapter = 
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerRequest#ADAPTER",
    responseAdapter = 
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerResponse#ADAPTER",
    sourceFile = 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/replacement_timer.proto",
  )
  public suspend fun GetReplacementTimer(request: GetReplacementTimerRequest):
      GetReplacementTimerResponse
}
