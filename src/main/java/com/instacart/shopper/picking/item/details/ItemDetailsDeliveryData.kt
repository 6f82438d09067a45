/*
 * Groups delivery-level values shared by the item details screen.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.data.orderitem.ISOrderItem

data class ItemDetailsDeliveryData(
    val batchRank: Int,
    val warehouseId: Long?,
    val orderItems: List<ISOrderItem>,
    val currentPickingDeliveryIds: ArrayList<*>,
    val customerFirstName: String?,
    val customerNameWithLastInitial: String?,
    val isChatAllowed: Boolean,
    val showDigitalScalesExperience: Boolean,
)
