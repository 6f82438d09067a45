/*
 * Stateless subtitle row spec that fills only the leading slot, through SubtitleLeading.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

internal object SubtitleSpec : ((ContentRowSpecBuilder) -> Unit) {
    override fun invoke(builder: ContentRowSpecBuilder) {
        with(builder) {
            leading(SubtitleLeading)
        }
    }
}
