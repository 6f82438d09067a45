/*
 * Holds the delivery details the item-add flow uses: customer notification and locale settings,
 * batch position, checkout and alcohol flags, the order's items and warehouse identifiers.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.data.orderitem.ISOrderItem

data class ItemAddOrderDelivery(
    val itemRestrictionNote : String?,
    val customerHasNotificationsEnabled : Boolean,
    val userFirstName : String,
    val userLocale : String?,
    val batchRank : Int,
    val isMultiBatch : Boolean,
    val bypassCheckout: Boolean,
    val isAlcoholAllowed : Boolean,
    val orderItems : List<ISOrderItem>,
    val warehouseLocationId: Long,
    val warehouseId: Long,
    val wlInventoryAreaId: Long,
)
