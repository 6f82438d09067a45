/*
 * Declares the client/server contract for two suspending RPCs. Each @WireRpc annotation ties a
 * method to a request path and to the adapters that serialise its request and response messages.
 */
package instacart.fulfillment.public_apis.heavy_pay.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface TrustworthyHeavyPayServiceApi : Service {
  /**
   * Fetches the Trustworthy Heavy Pay (THP) policy
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.heavy_pay.v1.TrustworthyHeavyPayService/GetHeavyPayPolicy",
    requestAdapter = "instacart.fulfillment.public_apis.heavy_pay.v1.GetHeavyPayPolicyRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.heavy_pay.v1.GetHeavyPayPolicyResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
  )
  /**
   * Takes a GetHeavyPayPolicyRequest and returns a response whose components field may be null.
   */
  public suspend fun GetHeavyPayPolicy(request: GetHeavyPayPolicyRequest):
      GetHeavyPayPolicyResponse

  /**
   * Fetches Trustworthy Heavy Pay (THP) for a batch
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.heavy_pay.v1.TrustworthyHeavyPayService/GetTrustworthyHeavyPay",
    requestAdapter = "instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
  )
  /**
   * The batch to look up is named by the request's batch_id. A value of 0 is not sent on the wire,
   * so the receiver cannot tell it from a missing id.
   */
  public suspend fun GetTrustworthyHeavyPay(request: GetTrustworthyHeavyPayRequest):
      GetTrustworthyHeavyPayResponse
}
