package com.instacart.shopper.checkout.compliance.instructions

interface CheckoutComplianceInstructionsStateTransformer {
    fun transform(model: CheckoutComplianceInstructionsServiceModel): CheckoutComplianceInstructionsScreenDetails

    interface Factory {
        /**
         * The consumer takes the CheckoutComplianceInstructionsEvent values that the created
         * transformer reports.
         */
        fun create(consumer: (CheckoutComplianceInstructionsEvent) -> Unit): StateTransformerImpl
    }
}
