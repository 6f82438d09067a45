/*
 * User intents on the count screen: recount, confirm or submit a quantity, or edit the units field
 * as raw, unparsed text.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.count

import com.instacart.shopper.mvi.MviEvent

sealed class InventoryCountEvent: MviEvent() {
    data class RecountInventory(val quantity: Double): InventoryCountEvent()
    data class UnitsChanged(val units: String): InventoryCountEvent()
    data class UnitsConfirmed(val quantity: Double): InventoryCountEvent()
    data class Submit(val quantity: Double): InventoryCountEvent()
}
