/*
 * Gives a content row spec a leading label showing the given text, by chaining LeadingLabelSetter
 * and then StringLabelTextSetter.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

internal class RowSpecLeadingSetter(private val text: String) : (ContentRowSpecBuilder) -> Unit {
    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading(LeadingLabelSetter(text))
    }
}
