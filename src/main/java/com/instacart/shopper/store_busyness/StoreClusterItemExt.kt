/*
 * Ranks stores and picks which visible items stand for a map cluster. The priority comparator puts
 * stores with promotion data above those without. After that, a lower demand rank and then a lower
 * priority value rank higher, because both are compared descending. The maximum under the
 * comparator is therefore the best store.
 */
package com.instacart.shopper.store_busyness

import com.google.maps.android.clustering.Cluster
import com.instacart.shopper.store_busyness.data.StoreData

val STORE_PRIORITY_COMPARATOR by lazy {
    compareBy<StoreData> { it.promotionData.takeIf { it != null }?.let { 1 } ?: 0 }
        .thenByDescending { it.demandData.rank }
        .thenByDescending { it.priorityValue }
}

val STORE_CLUSTER_COMPARATOR by lazy {
    compareBy<StoreClusterItem, StoreData>(STORE_PRIORITY_COMPARATOR) { it.store }
}

fun Cluster<StoreClusterItem>.getGetItems() = items.filter { it.isVisible }

fun Cluster<StoreClusterItem>.getTopItem(): StoreClusterItem? {
    return getGetItems().filter { it.store.promotionData != null }.maxWithOrNull(STORE_CLUSTER_COMPARATOR) ?: getGetItems().maxWithOrNull(
        STORE_CLUSTER_COMPARATOR
    )
}

/**
 * Ascending order leaves the best stores at the end, so this keeps up to three highest-ranked
 * visible items with the best one last.
 */
fun Cluster<StoreClusterItem>.getTopItems(): List<StoreClusterItem> {
    return getGetItems().filter { it.isVisible }.sortedWith(STORE_CLUSTER_COMPARATOR)
        .takeLast(3)
}
