/*
 * Fills a content row's leading slot from a LabelLayoutSpec: a rich label with the spec's title
 * and colour, and an icon tinted with that same colour when the spec has one, or no option when it
 * does not.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder
import com.instacart.shopper.ids.compose.icon.customize
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec

internal class OrderStatusLeadingBuilder(
    private val spec: LabelLayoutSpec
) : (ContentRowLeadingBuilder) -> Unit {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        builder.label = builder.richLabel(OrderStatusRichLabelBuilder(spec))
        builder.option = spec.icon?.let {
            builder.icon(it.customize(spec.color)) { }
        }
    }
}
