/*
 * Groups a batch, its delivery and an order item that may be absent into one value, compared by
 * all three fields.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem

data class CachedData(
    val batch: ISBatch,
    val delivery: ISOrderDelivery,
    val orderItem: ISOrderItem?
)
