/*
 * Carries the batch, delivery and optional warehouse ids for single-order staging.
 */
package com.instacart.shopper.bag.staging.navigation

data class BagStagingSingleOrderParams(
    val batchId: Long,
    val deliveryId: Long,
    val warehouseId: Long? = null,
    val warehouseLocationId: Long? = null,
)
