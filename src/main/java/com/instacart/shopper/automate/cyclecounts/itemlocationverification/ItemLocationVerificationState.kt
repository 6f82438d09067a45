/*
 * Screen state for item location verification, replaced by copy in the view model's reducer; the
 * item stays null until the repository first emits one.
 */
package com.instacart.shopper.automate.cyclecounts.itemlocationverification

import com.instacart.design.atoms.Text
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.data.wms.cycle_count.ItemLocationValidationState

data class ItemLocationVerificationState(
    val isLoading: Boolean = false,
    val cycleCountItem: CycleCountItem? = null,
    val auditReason: Text = Text.EMPTY,
    val validationState: ItemLocationValidationState = ItemLocationValidationState.NONE_VALIDATED,
)
