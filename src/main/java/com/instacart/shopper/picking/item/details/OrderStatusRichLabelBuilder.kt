/*
 * Sets a rich label's text and colour from a LabelLayoutSpec, so the label matches the icon tint
 * that OrderStatusLeadingBuilder applies.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec

internal class OrderStatusRichLabelBuilder(
    private val spec: LabelLayoutSpec
) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        builder.text = spec.title
        builder.color = spec.color
    }
}
