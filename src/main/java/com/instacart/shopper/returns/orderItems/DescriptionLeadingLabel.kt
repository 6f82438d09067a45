/*
 * Fills a leading slot's label: richLabel runs a DescriptionLabel block to build the label, and
 * the result is assigned back onto the same leading builder.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder
import com.instacart.shopper.composite_text.CompositeTextSpec

internal class DescriptionLeadingLabel(
    private val description: CompositeTextSpec,
) : (ContentRowLeadingBuilder) -> Unit {
    override fun invoke(
        builder: ContentRowLeadingBuilder
    ) {
        builder.label = builder.richLabel(
            block = DescriptionLabel(
                description = description,
            )
        )
    }
}
