/*
 * Describes an item summary: a title over rows, each row tying a batch and order delivery to its
 * texts, optional badge, icon, markers and order-items route.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute

/**
 * Rows is a mutable ArrayList, so changing it later alters equals and hashCode.
 */
data class ItemSummaryOverview(
    val title: ValueText,
    val rows: ArrayList<Row>
) {

    data class Row(
        val batchId: Long,
        val orderDeliveryId: Long,
        val title: ValueText,
        val subtitle: ValueText,
        val leadingBadge: IdentifierIcons?,
        val trailingIcon: IconSlot,
        val markerSpecs: List<MarkerSpec>,
        val route: OrderItemsRoute
    )
}
