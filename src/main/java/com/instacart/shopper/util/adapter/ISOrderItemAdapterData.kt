/*
 * Per-item input to the delivery adapter: the order item with its batch, its delivery and its
 * selectable and selected flags.
 */
package com.instacart.shopper.util.adapter

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem

data class ISOrderItemAdapterData(
    val batch: ISBatch,
    val delivery: ISOrderDelivery,
    val orderItem: ISOrderItem,
    val isSelectable: Boolean,
    val isSelected: Boolean,
)
