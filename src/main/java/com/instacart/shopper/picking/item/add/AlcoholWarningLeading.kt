/*
 * Leading slot of the alcohol warning row: the warning label, with an alcohol-free icon as its
 * option whose configuration block is left empty.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder

internal object AlcoholWarningLeading : ((ContentRowLeadingBuilder) -> Unit) {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        with(builder) {
            label = richLabel(AlcoholWarningLabel)
            option = icon(Icons.AlcoholFree) {}
        }
    }
}
