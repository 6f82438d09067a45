package com.instacart.shopper.checkout.payment.bypass

import com.instabug.library.sessionreplay.monitoring.n
import com.instacart.shopper.ids.proto.IdsTransformerImpl

/**
 * Supplies eventConsumer and idsTransformer to the click and action handlers here.
 */
class StateTransformerImpl(
    val eventConsumer: (CheckoutPaymentBypassEvent) -> Unit,
    val idsTransformer: IdsTransformerImpl,
    val checkoutBypassPaymentCardDisplayValueRoulette: n
) : CheckoutPaymentBypassStateTransformer {

}
