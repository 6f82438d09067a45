/*
 * Acts as the innermost block of the description chain, copying a prebuilt CompositeTextSpec
 * unchanged into a rich-text label builder's text.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.composite_text.CompositeTextSpec

internal class DescriptionLabel(
    private val description: CompositeTextSpec,
) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(
        builder: RichTextSpecLabelBuilder,
    ) {
        builder.text = description
    }
}
