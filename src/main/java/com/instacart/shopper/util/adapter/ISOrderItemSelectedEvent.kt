/*
 * Carries the tapped order item to the row's click consumer.
 */
package com.instacart.shopper.util.adapter

import com.instacart.shopper.data.orderitem.ISOrderItem

data class ISOrderItemSelectedEvent(
    val orderItem: ISOrderItem
)
