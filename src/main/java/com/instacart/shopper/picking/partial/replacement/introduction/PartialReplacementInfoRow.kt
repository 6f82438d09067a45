/*
 * Configures a content row for the partial-replacement information by giving the row builder a
 * single leading section, PartialReplacementInfoRowLeading, which receives the same flow,
 * transformer and resolver passed in here.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.instacart.shopper.composite_text.PlaceholderResolver
import com.instacart.shopper.data.orderitem.PartialReplacementIntroductionFlow

class PartialReplacementInfoRow(
    private val flow: PartialReplacementIntroductionFlow,
    private val impl: PartialReplacementIntroductionTransformerImpl,
    private val resolver: PlaceholderResolver,
) : (ContentRowSpecBuilder) -> Unit {
    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading(PartialReplacementInfoRowLeading(flow, impl, resolver))
    }
}
