/*
 * Inputs the inventory removal screen sends to its view model: toggle, increment or decrement
 * addressed by row position, plus submit.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.remove

import com.instacart.shopper.mvi.MviEvent

sealed class InventoryRemoveEvent : MviEvent() {
  data class ToggleInventory(val position: Int) : InventoryRemoveEvent()
  data class IncrementUnits(val position: Int) : InventoryRemoveEvent()
  data class DecrementUnits(val position: Int) : InventoryRemoveEvent()
  class Submit : InventoryRemoveEvent()
}
