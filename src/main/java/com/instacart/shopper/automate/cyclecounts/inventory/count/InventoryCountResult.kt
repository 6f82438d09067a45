/*
 * Steps that feed the count state: a loading marker, a loaded cycle count item, a quantity with
 * its submit flag, or a wrapped one-shot effect.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.count

import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.mvi.MviResult

sealed class InventoryCountResult: MviResult() {
    class Loading: InventoryCountResult()
    data class Load(val cycleCountItem: CycleCountItem): InventoryCountResult()
    data class QuantityUpdateResult(val quantity: Double?, val canSubmit: Boolean): InventoryCountResult()
    data class EffectResult(val effect: InventoryCountEffect): InventoryCountResult()
}
