/*
 * Groups the chosen OrderItemAction with the order item, picked item, customer notification flags,
 * first name and batch rank as one value.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem

data class OrderItemChangeData(
    val action: OrderItemAction,
    val orderItem: ISOrderItem?,
    val pickedItem: ISItem?,
    val suppressCustomerNotificationCopy: Boolean,
    val customerHasNotificationsEnabled: Boolean,
    val userFirstName: String?,
    val batchRank: Int,
)
