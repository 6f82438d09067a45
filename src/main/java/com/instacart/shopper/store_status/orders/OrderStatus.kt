package com.instacart.shopper.store_status.orders

import instacart.fulfillment.public_apis.orders.order_status.v1.Card

/**
 * Tab names, status cards and subtitle for an order status view.
 */
data class OrderStatus(
    val orderTabs: List<String>,
    val cards: List<Card>,
    val subtitle: String
)
