/*
 * Pairs a pill label with the list of orders grouped under it.
 */
package com.instacart.shopper.order.actions.hub

data class CategorizedOrderList(
    val pillLabel: String,
    val orders: List<Order>,
)
