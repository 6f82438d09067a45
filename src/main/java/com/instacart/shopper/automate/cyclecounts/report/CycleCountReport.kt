package com.instacart.shopper.automate.cyclecounts.report

import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.omega.state.meta.CycleCountCancellationDetails

/**
 * Holds the outcome of one cycle count: the counted item, the remaining and removed counts (both
 * default to zero but may be null), the removed inventory items and any cancellation details.
 */
data class CycleCountReport(
    val cycleCountItem: CycleCountItem? = null,
    val remaining: Int? = 0,
    val removedCount: Int? = 0,
    val removedInventory: List<RemovedInventoryItem> = listOf(),
    val cancellationDetails: CycleCountCancellationDetails? = null
)
