package com.instacart.shopper.checkout.payment.bypass

interface CheckoutPaymentBypassStateTransformer {
    interface Factory {
        /**
         * Takes the view model's event consumer and returns StateTransformerImpl, not this interface.
         */
        fun create(eventConsumer: (CheckoutPaymentBypassEvent) -> Unit): StateTransformerImpl
    }
}
