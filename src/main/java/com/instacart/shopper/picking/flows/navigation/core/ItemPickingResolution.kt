/*
 * The picking type for an item, its original order item and an optional partial replacement, which
 * is null when there is none.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.utils.ItemPickingType

data class ItemPickingResolution(
    val pickingType: ItemPickingType,
    val originalOrderItem: ISOrderItem,
    val partialReplacement: ISOrderItem?
)
