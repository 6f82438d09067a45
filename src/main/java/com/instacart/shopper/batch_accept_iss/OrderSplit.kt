/*
 * Describes one associate's share of an order as item and unit counts.
 */
package com.instacart.shopper.batch_accept_iss

data class OrderSplit(
    val associateName: String,
    val items: Int,
    val units: Int
)
