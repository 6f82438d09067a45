package com.instacart.shopper.checkout.payment.bypass

object ForceContinueMapper : io.reactivex.rxjava3.functions.Function<CheckoutPaymentBypassEvent.ForceContinue, Any> {

    /**
     * Every force-continue event maps to the single ForceContinue result.
     */
    override fun apply(t: CheckoutPaymentBypassEvent.ForceContinue): Any =
        CheckoutPaymentBypassResult.ForceContinue
}
