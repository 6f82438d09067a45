/*
 * Identifies an order item by its batch, delivery and order item ids.
 */
package com.instacart.shopper.picking.flows.navigation.core

data class ItemIdentifier(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long
)
