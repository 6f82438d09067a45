/*
 * Holds the audit instructions screen content: a title, a footer button and an ordered list of
 * instructions.
 */
package com.instacart.shopper.checkout.audit.instructions

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

data class CheckoutAuditInstructionsServiceModel(
    val title: String,
    val footerButton: FooterButton,
    val instructions: ArrayList<AuditInstruction>
) {

    data class AuditInstruction(
        val title: CompositeText,
        val imageUrl: String?,
    )

    /**
     * delaySeconds counts whole seconds as a Long.
     */
    data class FooterButton(
        val title: String,
        val delaySeconds: Long
    )
}
