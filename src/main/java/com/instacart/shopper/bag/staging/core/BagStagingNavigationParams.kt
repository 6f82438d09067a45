/*
 * Batch and delivery ids, which toBagStagingNavigation checks are above zero.
 */
package com.instacart.shopper.bag.staging.core

data class BagStagingNavigationParams(
    val batchId: Long,
    val orderDeliveryIds: List<Long>,
)
