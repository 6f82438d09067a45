/*
 * Configures a content row spec whose leading slot is built by LooseWeightLeading.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

internal object LooseWeightRowSpec : (ContentRowSpecBuilder) -> Unit {
    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading(LooseWeightLeading)
    }
}
