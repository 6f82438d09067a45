/*
 * View state for the orders screen; defaults mean not loading, no tabs.
 */
package com.instacart.shopper.store_status.orders

data class StoreStatusState(
    val isLoading: Boolean = false,
    val tabs: List<StoreStatusTab> = emptyList(),
    val defaultTab: Int = 0
)
