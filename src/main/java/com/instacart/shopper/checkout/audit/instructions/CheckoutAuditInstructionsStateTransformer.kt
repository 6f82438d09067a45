package com.instacart.shopper.checkout.audit.instructions

interface CheckoutAuditInstructionsStateTransformer {
    interface Factory {
        /**
         * transform gets the raw response as Any and may return null.
         */
        fun create(
            transform: (rpcResponse: Any) -> CheckoutAuditInstructionsServiceModel?
        ): StateTransformerImpl
    }
}
