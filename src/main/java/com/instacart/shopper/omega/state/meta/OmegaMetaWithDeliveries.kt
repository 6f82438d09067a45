/*
 * Delivery ids for a state; orderDeliveryId takes the first (throws when empty), and more than one
 * id counts as multi-batch.
 */
package com.instacart.shopper.omega.state.meta

interface OmegaMetaWithDeliveries {
    val orderDeliveryIds: List<Long>
    fun orderDeliveryId(): Long = orderDeliveryIds.first()
    fun isMultiBatch(): Boolean = orderDeliveryIds.size > 1
}
