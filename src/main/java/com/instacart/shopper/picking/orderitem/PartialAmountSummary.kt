/*
 * Holds a partially picked amount: a count plus an optional weight.
 */
package com.instacart.shopper.picking.orderitem

data class PartialAmountSummary(
    val partialQuantity: Long,
    val partialWeight: Double?
)
