/*
 * Fills a content row with a PLU label on the leading side and the product codes on the trailing
 * side, joined by commas.
 */
package com.instacart.shopper.picking.item.details.rowbuilders

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.telvaren.fulfillment_utils.R

class ProductCodesRowBlock(
    private val allCodes: Set<String>,
) : (ContentRowSpecBuilder) -> Unit {

    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading {
            label = richLabel {
                text = ResourceText(R.string.plu)
            }
        }

        builder.trailing {
            label = richLabel {
                // Codes are taken in the set's iteration order and joined with ", ": {"4011",
                // "94011", "3000", "4012"} shows "4011, 94011, 3000". An empty set gives an empty
                // label.
                text = allCodes
                    .take(3) // only the first three codes are shown
                    .joinToString()
                    .toTextSpec()
            }
        }
    }
}
