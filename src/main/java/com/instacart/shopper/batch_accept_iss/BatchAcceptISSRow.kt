/*
 * Models the closed set of entries a batch-accept list can hold: a warehouse logo, a section
 * label, a delivery row and a titled modifier row with an icon, so a `when` over rows covers
 * exactly four cases.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.data.Badge

sealed class BatchAcceptISSRow {
    data class WarehouseLogo(
        val logoUrl: String?
    ) : BatchAcceptISSRow()

    data class Section(
        val label: String
    ) : BatchAcceptISSRow()

    /**
     * One delivery entry, identified by deliveryId, carrying its order splits and marker strings.
     */
    data class Row(
        val deliveryId: Long,
        val label1: String,
        val label2: String,
        val businessName: String?,
        val clickable: Boolean,
        val badge: Badge.TextBadge?,
        val alcoholic: Boolean,
        val orderSplits: ArrayList<OrderSplit>,
        val markers: List<String>,
    ) : BatchAcceptISSRow()

    data class BatchModifierRow(
        val title: String,
        val icon: Icons,
    ) : BatchAcceptISSRow()
}
