/*
 * Row kinds for the orders list: a divider, an update timestamp, an empty-state string resource,
 * or an order card.
 */
package com.instacart.shopper.store_status.orders

import androidx.annotation.StringRes
import instacart.fulfillment.public_apis.orders.order_status.v1.Card

sealed class OrdersContent {
    class Divider : OrdersContent()
    data class UpdatedAt(val updatedAt: String) : OrdersContent()
    data class NoContent(@StringRes val label: Int) : OrdersContent()
    data class Order(val card: Card) : OrdersContent()

    /**
     * Divider inherits these, so all Dividers are equal. The data classes generate property-based
     * versions, since these overrides are not final.
     */
    override fun equals(other: Any?): Boolean {
        return this::class == other?.let { it::class }
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }
}
