/*
 * Groups an optional status row with the section's item rows and a horizontal list of image
 * badges.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

data class SubSection(
    val itemStatus: DsRowSpec?,
    val rows: List<ItemRow>,
    val horizontalRow: List<ImageBadgeSpec>
) {

    companion object {
        @JvmField
        val emptySubSection = SubSection(
            itemStatus = null,
            rows = emptyList(),
            horizontalRow = emptyList()
        )
    }
}
