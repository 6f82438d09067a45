/*
 * Screen state for the count, starting in loading with submit disabled and no item or quantity.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.count

import com.instacart.shopper.data.wms.cycle_count.CycleCountItem

data class InventoryCountState(
    val isLoading: Boolean = true,
    val submitEnabled: Boolean = false,
    val cycleCountItem: CycleCountItem? = null,
    val quantity: Double? = null,
)
