/*
 * Configures a content row spec whose leading slot is built by DefaultStateLeading.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

internal object DefaultStateRowSpec : (ContentRowSpecBuilder) -> Unit {
    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading(DefaultStateLeading)
    }
}
