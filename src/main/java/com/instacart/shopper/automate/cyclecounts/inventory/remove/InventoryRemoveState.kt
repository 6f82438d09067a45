/*
 * Screen state before loading starts with a spinner, an empty list and increments enabled.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.remove

data class InventoryRemoveState(
  val isLoading: Boolean = true,
  val model: RemovedInventoryModel = RemovedInventoryModel(
    inventory = emptyList(),
    incrementEnabled = true
  ),
  val totalUnits: Double = 0.0
) {
  /**
   * Total minus all row units, e.g. 10.0 with rows of 3 and 2 gives 5.0.
   */
  val unitLeft: Double
    get() = totalUnits - model.inventory.sumOf { it.units }
}
