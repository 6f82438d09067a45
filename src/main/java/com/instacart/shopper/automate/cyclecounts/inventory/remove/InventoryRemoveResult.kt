/*
 * Results produced from inputs: a first load carrying the model and total units, model updates, or
 * a wrapped one-off effect.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.remove

import com.instacart.shopper.mvi.MviResult

sealed class InventoryRemoveResult : MviResult() {
  data class Load(val model: RemovedInventoryModel, val totalUnits: Double) : InventoryRemoveResult()
  data class Update(val model: RemovedInventoryModel) : InventoryRemoveResult()
  data class EffectResult(val effect: InventoryRemoveEffect) : InventoryRemoveResult()
}
