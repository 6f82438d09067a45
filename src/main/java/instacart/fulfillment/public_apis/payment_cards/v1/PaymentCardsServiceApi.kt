/*
 * Declares the payment cards service as a Wire Service with a single suspend call; its annotation
 * ties the call's path to the request and response adapters that serialize it.
 */
package instacart.fulfillment.public_apis.payment_cards.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface PaymentCardsServiceApi : Service {
  /**
   * Returns a list of payment cards.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.payment_cards.v1.PaymentCardsService/GetPaymentCards",
    requestAdapter = "instacart.fulfillment.public_apis.payment_cards.v1.GetPaymentCardsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.payment_cards.v1.GetPaymentCardsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/payment_cards/v1/payment_cards.proto",
  )
  suspend fun GetPaymentCards(request: GetPaymentCardsRequest): GetPaymentCardsResponse
}
