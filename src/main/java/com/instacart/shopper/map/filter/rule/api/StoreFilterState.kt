/*
 * Pairs the hidden flag for low-demand stores with the withOrientation flag.
 */
package com.instacart.shopper.map.filter.rule.api

data class StoreFilterState(
    val areLowDemandStoresHidden: Boolean,
    val withOrientation: Boolean,
)
