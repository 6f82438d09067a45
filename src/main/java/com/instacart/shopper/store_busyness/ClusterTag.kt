/*
 * Pairs a top store cluster item with a remaining item count.
 */
package com.instacart.shopper.store_busyness

internal data class ClusterTag(
    val topStoreClusterItem: StoreClusterItem,
    val remainingCount: Int
)
