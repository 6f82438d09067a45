/*
 * Groups an order item with the item to display for it, that item's display type, and a nullable
 * customer-choice replacement.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ReplacementItem

data class OrderAndReplacementItemData(
    val orderItem: ISOrderItem,
    val displayItem: ISItem,
    val customerChoiceReplacement: ReplacementItem?,
    val displayItemType: DisplayItemType,
)
