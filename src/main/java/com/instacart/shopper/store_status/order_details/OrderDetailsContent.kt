/*
 * Models order details rows: wrapped status cards or dividers.
 */
package com.instacart.shopper.store_status.order_details

import instacart.fulfillment.public_apis.orders.order_status.v1.Card

sealed class OrderDetailsContent {

    /**
     * Equality by class alone makes every Divider equal, while data class CardContent still
     * compares its card.
     */
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass
    override fun hashCode(): Int = javaClass.hashCode()

    data class CardContent(
            val card: Card
    ) : OrderDetailsContent()

    class Divider : OrderDetailsContent()
}
