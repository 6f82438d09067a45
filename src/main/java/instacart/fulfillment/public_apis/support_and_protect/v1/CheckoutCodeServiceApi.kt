/*
 * Declares a Wire RPC service with one suspending call that takes a
 * SendReturnCodesToShopperRequest and returns a SendReturnCodesToShopperResponse, each serialized
 * by its type's companion ADAPTER.
 */
package instacart.fulfillment.public_apis.support_and_protect.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface CheckoutCodeServiceApi : Service {
  /**
   * The path names the gRPC service and method, and the adapter strings tell Wire which ADAPTER
   * handles each side.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.support_and_protect.v1.CheckoutCodeService/SendReturnCodesToShopper",
    requestAdapter = "instacart.fulfillment.public_apis.support_and_protect.v1.SendReturnCodesToShopperRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.support_and_protect.v1.SendReturnCodesToShopperResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/support_and_protect/v1/checkout_code.proto",
  )
  public suspend fun SendReturnCodesToShopper(request: SendReturnCodesToShopperRequest):
      SendReturnCodesToShopperResponse
}
