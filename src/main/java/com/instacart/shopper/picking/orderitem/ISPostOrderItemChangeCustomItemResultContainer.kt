/*
 * Holds the item id and optional order item returned by item-change calls.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem

data class ISPostOrderItemChangeCustomItemResultContainer(
    val shopperOrderItemId: Long = 0,
    val orderItem: ISOrderItem? = null,
)
