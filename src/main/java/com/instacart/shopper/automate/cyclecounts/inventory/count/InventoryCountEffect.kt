/*
 * One-shot signals from the count screen: an error, a units input value that may be null, or a
 * confirmed unit count.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.count

import com.instacart.shopper.mvi.MviEffect

sealed class InventoryCountEffect: MviEffect() {
    data class Error(val error: Throwable?): InventoryCountEffect()
    data class UpdateInputUnits(val units: Double?): InventoryCountEffect()
    data class ConfirmUnitsCount(val units: Double): InventoryCountEffect()
}
