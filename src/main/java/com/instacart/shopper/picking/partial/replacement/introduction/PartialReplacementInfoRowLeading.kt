/*
 * Fills a row's leading section with a down-arrow icon as its option and a rich-text label.
 * PartialReplacementInfoRowText produces that label from the flow, transformer and placeholder
 * resolver, which are passed through unchanged.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder
import com.instacart.shopper.composite_text.PlaceholderResolver
import com.instacart.shopper.data.orderitem.PartialReplacementIntroductionFlow

class PartialReplacementInfoRowLeading(
    private val flow: PartialReplacementIntroductionFlow,
    private val impl: PartialReplacementIntroductionTransformerImpl,
    private val resolver: PlaceholderResolver,
) : (ContentRowLeadingBuilder) -> Unit {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        builder.option = builder.icon(Icons.ArrowDown)
        builder.label = builder.richLabel(PartialReplacementInfoRowText(flow, impl, resolver))
    }
}
