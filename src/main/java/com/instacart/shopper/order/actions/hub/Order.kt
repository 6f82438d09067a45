package com.instacart.shopper.order.actions.hub

/**
 * One order listed under a pill, shown as its card.
 */
data class Order(
    val card: OrderCard,
)
