/*
 * Results that the item location verification view model folds into state: item and validation
 * updates, a loading flag, and a navigation effect.
 */
package com.instacart.shopper.automate.cyclecounts.itemlocationverification

import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.data.wms.cycle_count.ItemLocationValidationState
import com.instacart.shopper.mvi.MviResult

sealed class ItemLocationVerificationResult : MviResult() {
  data class UpdateItem(val cycleCountItem: CycleCountItem): ItemLocationVerificationResult()
  data class ValidationState(val validationState: ItemLocationValidationState): ItemLocationVerificationResult()
  /**
   * Defaults to true, so Loading() marks work starting.
   */
  data class Loading(val isLoading: Boolean = true): ItemLocationVerificationResult()
  data class EffectResult(val effect: ItemLocationVerificationEffect.GoTo): ItemLocationVerificationResult()
}
