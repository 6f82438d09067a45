package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.ids.proto.IdsTransformerImpl

/**
 * Supplies eventConsumer and idsTransformer to the click and action handlers here.
 */
class StateTransformerImpl(
    val eventConsumer: (CheckoutPaymentBypassEvent) -> Unit,
    val idsTransformer: IdsTransformerImpl,
    val checkoutBypassPaymentCardDisplayValueRoulette: CheckoutPaymentBypassRouletteImpl
) : CheckoutPaymentBypassStateTransformer {

}
