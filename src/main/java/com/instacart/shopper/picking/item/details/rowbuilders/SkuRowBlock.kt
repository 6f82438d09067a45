/*
 * Fills a content row with a SKU label on the leading side and the given text on the trailing
 * side.
 */
package com.instacart.shopper.picking.item.details.rowbuilders

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.telvaren.fulfillment_utils.R

class SkuRowBlock(
    private val text: String,
) : (ContentRowSpecBuilder) -> Unit {

    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading {
            label = richLabel {
                text = ResourceText(R.string.sku)
            }
        }

        builder.trailing {
            label = richLabel {
                // Inside richLabel, a bare text refers to the label's own property. The qualifier
                // selects the constructor value instead.
                text = this@SkuRowBlock.text.toTextSpec()
            }
        }
    }
}
