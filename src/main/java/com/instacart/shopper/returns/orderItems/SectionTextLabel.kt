/*
 * Fills a section label's text by converting a required CompositeText with the transformer's
 * idsTransformer. Unlike QuantityTextLabel, the section here is non-null, so the conversion always
 * runs.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.design.compose.molecules.sections.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.composite_text.toRichTextSpec

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

internal class SectionTextLabel(
    private val section: CompositeText,
    private val transformer: OrderItemsTransformer,
) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        builder.text = section.toRichTextSpec(
            transformer.idsTransformer,
            null,
        )
    }
}
