/*
 * Leading slot for the subtitle row, holding only the subtitle label, with no icon or option set.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder

internal object SubtitleLeading : ((ContentRowLeadingBuilder) -> Unit) {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        with(builder) {
            label = richLabel(SubtitleLabel)
        }
    }
}
