package com.instacart.shopper.checkout.payment.bypass

interface CheckoutPaymentBypassStateTransformer {
    interface Factory {
        /**
         * Takes a state-to-state function and returns StateTransformerImpl, not this interface.
         */
        fun create(transform: (CheckoutPaymentBypassState) -> CheckoutPaymentBypassState): StateTransformerImpl
    }
}
