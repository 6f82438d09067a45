/*
 * Error is this screen's only effect and carries an optional cause.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.remove

import com.instacart.shopper.mvi.MviEffect

sealed class InventoryRemoveEffect : MviEffect() {
    data class Error(val error: Throwable? = null): InventoryRemoveEffect()
}
