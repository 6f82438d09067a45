/*
 * Screen state whose defaults mean not loading and an empty list.
 */
package com.instacart.shopper.automate.cyclecounts.items

data class CycleCountItemsState(
    val isLoading: Boolean = false,
    val items: List<GroupedCycleCountItems> = emptyList()
)
