package com.instacart.shopper.checkout.compliance.instructions

interface CheckoutComplianceInstructionsStateTransformer {
    interface Factory {
        /**
         * The callback takes CheckoutComplianceInstructionsState values for the created
         * transformer to report.
         */
        fun create(callback: (CheckoutComplianceInstructionsState) -> Unit): StateTransformerImpl
    }
}
