/*
 * Input to the presenter's bind: stores to add, plus the demand and low-demand visibility flags.
 */
package com.instacart.shopper.store_busyness

data class StoreBusynessMapViewState(
    val storesToUpdate: List<StoreClusterItem>,
    val isStoreBusynessLevelVisible: Boolean,
    val areLowStoreBusynessStoresVisible: Boolean
)
