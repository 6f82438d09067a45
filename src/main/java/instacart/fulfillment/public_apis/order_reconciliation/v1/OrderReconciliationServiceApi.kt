/*
 * Declares a suspending RPC contract with one call that submits reconciliation shopper feedback.
 * The WireRpc annotation ties the call to its gRPC path and to the ADAPTER fields of the request
 * and response types, which encode and decode the payloads.
 */
package instacart.fulfillment.public_apis.order_reconciliation.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface OrderReconciliationServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.order_reconciliation.v1.OrderReconciliationService/SubmitReconciliationShopperFeedback",
    requestAdapter = "instacart.fulfillment.public_apis.order_reconciliation.v1.SubmitReconciliationShopperFeedbackRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.order_reconciliation.v1.SubmitReconciliationShopperFeedbackResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/order_reconciliation/v1/order_reconciliation.proto"
  )
  suspend
      fun SubmitReconciliationShopperFeedback(request: SubmitReconciliationShopperFeedbackRequest): SubmitReconciliationShopperFeedbackResponse
}
