package com.instacart.shopper.picking.core

/**
 * Wrapper for Order Context
 * @param batchId batch identifier of the order
 * @param deliveryId delivery identifier of the order
 */
data class OrderContext(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
)
