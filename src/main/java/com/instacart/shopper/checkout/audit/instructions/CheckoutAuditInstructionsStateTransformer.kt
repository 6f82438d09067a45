package com.instacart.shopper.checkout.audit.instructions

interface CheckoutAuditInstructionsStateTransformer {
    interface Factory {
        /**
         * The transformer sends the events of the buttons it builds to eventConsumer.
         */
        fun create(
            eventConsumer: (CheckoutAuditInstructionsEvent) -> Unit
        ): StateTransformerImpl
    }
}
