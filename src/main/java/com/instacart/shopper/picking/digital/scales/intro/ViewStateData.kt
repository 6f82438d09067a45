/*
 * Holds the batch, delivery and order item loaded for the intro screen, with equality and hashing
 * written by hand over all three so that two instances with equal parts count as the same state.
 */
package com.instacart.shopper.picking.digital.scales.intro

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem

class ViewStateData(
    val batch: ISBatch,
    val delivery: ISOrderDelivery,
    val orderItem: ISOrderItem
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewStateData) return false
        return batch == other.batch &&
            orderItem == other.orderItem &&
            delivery == other.delivery
    }

    /**
     * Uses the same three fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = batch.hashCode()
        result = result * 31 + orderItem.hashCode()
        return result * 31 + delivery.hashCode()
    }

    override fun toString(): String =
        "ViewStateData(batch=$batch, orderItem=$orderItem, delivery=$delivery)"
}
