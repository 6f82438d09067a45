/*
 * Entry point for an order status row: it passes the leading slot to OrderStatusLeadingBuilder
 * with the same LabelLayoutSpec.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec

internal class OrderStatusRowBuilder(
    private val spec: LabelLayoutSpec
) : (ContentRowSpecBuilder) -> Unit {

    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading(OrderStatusLeadingBuilder(spec))
    }
}
