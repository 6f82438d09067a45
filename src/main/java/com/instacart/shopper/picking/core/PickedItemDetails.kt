package com.instacart.shopper.picking.core

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan

/**
 * Data class to store picked item details.
 */
data class PickedItemDetails(
    val pickedItem: ISItem,
    val quantity: Double,
    val weight: Double,
    val scans: List<ISOrderItemScan>,
    val via: ISOrderItem.OrderItemSetVia,
)
