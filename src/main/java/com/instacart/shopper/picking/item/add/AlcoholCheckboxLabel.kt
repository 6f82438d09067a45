/*
 * Fills a rich-text row label with the fixed alcohol checkbox string resource; it reads no state,
 * so one shared object serves every render.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.picking.item.add.impl.R

internal object AlcoholCheckboxLabel : ((RichTextSpecLabelBuilder) -> Unit) {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        with(builder) {
            text = ResourceText(R.string.item_add_contains_alcohol)
        }
    }
}
