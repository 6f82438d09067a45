/*
 * Fills a section label with the formatted quantity, converting its CompositeText through the
 * transformer's idsTransformer.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.design.compose.molecules.sections.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.composite_text.toRichTextSpec

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

internal class QuantityTextLabel(
    private val formatedQuantity: CompositeText?,
    private val transformer: OrderItemsTransformer,
) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(
        builder: RichTextSpecLabelBuilder,
    ) {
        // A null quantity skips the conversion and leaves the label's text null.
        builder.text = formatedQuantity?.toRichTextSpec(
            transformer.idsTransformer,
            null,
        )
    }
}
