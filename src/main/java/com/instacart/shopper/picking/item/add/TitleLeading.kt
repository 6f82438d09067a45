/*
 * Leading slot for a title row, holding only the title label built from the given resource id.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder

internal class TitleLeading(private val titleRes: Int) : ((ContentRowLeadingBuilder) -> Unit) {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        with(builder) {
            label = richLabel(TitleLabel(titleRes))
        }
    }
}
