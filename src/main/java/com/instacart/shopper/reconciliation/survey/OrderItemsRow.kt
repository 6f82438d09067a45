/*
 * Describes one delivery in a batch, with an optional name and its item count.
 */
package com.instacart.shopper.reconciliation.survey

data class OrderItemsRow(
    val deliveryId: Long,
    val batchId: Long,
    val name: String?,
    val itemCount: Int
)
