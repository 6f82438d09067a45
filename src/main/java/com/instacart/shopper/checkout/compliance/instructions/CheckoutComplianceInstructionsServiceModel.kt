/*
 * Carries the compliance instructions screen as raw service data: a plain-string title, a footer
 * button with a delay in whole seconds, and instructions with CompositeText titles and optional
 * image URLs.
 */
package com.instacart.shopper.checkout.compliance.instructions

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

data class CheckoutComplianceInstructionsServiceModel(
    val title: String,
    val footerButton: FooterButton,
    val instructions: ArrayList<ComplianceInstruction>,
) {
    /**
     * imageUrl is nullable, so an instruction may come with no image.
     */
    data class ComplianceInstruction(
        val title: CompositeText,
        val imageUrl: String?,
    )

    /**
     * delaySeconds is a Long count of seconds; the UI-side FooterButton carries a Duration
     * instead.
     */
    data class FooterButton(
        val title: String,
        val delaySeconds: Long,
    )
}
