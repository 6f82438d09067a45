package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder

/**
 * Leading-slot block; assigning label replaces any label the builder already held.
 */
internal class LeadingLabelSetter(private val text: String) : (ContentRowLeadingBuilder) -> Unit {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        // Builds a string label and stores it as the row's leading label
        builder.label = builder.label(StringLabelTextSetter(text))
    }
}
