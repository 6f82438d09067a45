package com.instacart.shopper.omega.transitioner

/**
 * Typed wrapper for an order item id; equality and hashing depend only on value.
 */
data class OrderItemId(val value: Long)
