/*
 * Configures a content row's leading slot by handing the builder a DescriptionLeadingLabel block,
 * which in turn fills that slot's label through DescriptionLabel with the same description.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.instacart.shopper.composite_text.CompositeTextSpec

internal class DescriptionLeading(
    private val description: CompositeTextSpec,
) : (ContentRowSpecBuilder) -> Unit {
    override fun invoke(
        builder: ContentRowSpecBuilder
    ) {
        builder.leading(
            block = DescriptionLeadingLabel(
                description = description,
            )
        )
    }
}
