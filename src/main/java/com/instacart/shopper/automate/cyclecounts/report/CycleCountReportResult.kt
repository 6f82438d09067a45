/*
 * Defines the result types of the cycle count report flow: a loading marker, a loaded item, an
 * inventory update with the remaining and removed counts, the removed items and optional
 * cancellation details, and a wrapper that carries a one-off effect.
 */
package com.instacart.shopper.automate.cyclecounts.report

import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.omega.state.meta.CycleCountCancellationDetails

sealed class CycleCountReportResult : MviResult() {
    class Loading : CycleCountReportResult()
    data class Load(val cycleCountItem: CycleCountItem) : CycleCountReportResult()
    data class InventoryUpdate(
        val remaining: Int,
        val removedCount: Int,
        val removedInventory: List<RemovedInventoryItem>,
        val cancellationDetails: CycleCountCancellationDetails?
    ) : CycleCountReportResult()

    data class EffectResult(val effect: CycleCountReportEffect) : CycleCountReportResult()
}
