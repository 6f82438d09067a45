/*
 * Fills a content row with a barcode label on the leading side and the order item's
 * itemProductCode() on the trailing side. It is a (ContentRowSpecBuilder) -> Unit, so it can be
 * passed wherever such a block is expected.
 */
package com.instacart.shopper.picking.item.details.rowbuilders

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.item.details.impl.R

class PrescriptionBarcodeRowBlock(
    private val orderItem: ISOrderItem,
) : (ContentRowSpecBuilder) -> Unit {

    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading {
            label = richLabel {
                text = ResourceText(R.string.item_details_barcode)
            }
        }

        builder.trailing {
            label = richLabel {
                text = orderItem.itemProductCode().toTextSpec()
            }
        }
    }
}
