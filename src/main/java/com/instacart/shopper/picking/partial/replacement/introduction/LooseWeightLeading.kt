/*
 * Fills a content row's leading slot with a down-arrow icon option and a LooseWeightLabel label,
 * mirroring DefaultStateLeading.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder

internal object LooseWeightLeading : (ContentRowLeadingBuilder) -> Unit {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        builder.option = builder.icon(Icons.ArrowDown)
        builder.label = builder.label(LooseWeightLabel)
    }
}
