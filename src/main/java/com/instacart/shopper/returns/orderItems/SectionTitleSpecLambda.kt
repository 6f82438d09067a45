/*
 * Builds a section title with two rich labels. Label comes from the section text via
 * SectionTextLabel, and label2 comes from the formatted quantity via QuantityTextLabel, both
 * converted with the same transformer.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.design.compose.molecules.sections.specs.builders.SectionTitleSpecBuilder

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

internal class SectionTitleSpecLambda(
    private val section: CompositeText,
    private val transformer: OrderItemsTransformer,
    private val formatedQuantity: CompositeText?,
) : (SectionTitleSpecBuilder) -> Unit {
    override fun invoke(
        builder: SectionTitleSpecBuilder,
    ) {
        builder.label = builder.richLabel(
            block = SectionTextLabel(
                section = section,
                transformer = transformer,
            )
        )
        // label2 is assigned even when formatedQuantity is null; its text is then null.
        builder.label2 = builder.richLabel(
            block = QuantityTextLabel(
                formatedQuantity = formatedQuantity,
                transformer = transformer,
            )
        )
    }
}
