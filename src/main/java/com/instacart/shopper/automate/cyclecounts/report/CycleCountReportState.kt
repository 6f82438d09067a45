/*
 * Holds what the report screen shows: a loading flag, the session's item, remaining and removed
 * totals, removed lines and cancellation details, all null or empty until loaded.
 */
package com.instacart.shopper.automate.cyclecounts.report

import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.omega.state.meta.CycleCountCancellationDetails

data class CycleCountReportState(
    val isLoading: Boolean = false,
    val cycleCountItem: CycleCountItem? = null,
    val remaining: Int? = null,
    val removedCount: Int? = null,
    val removedInventory: List<RemovedInventoryItem> = emptyList(),
    val cancellationDetails: CycleCountCancellationDetails? = null
)
