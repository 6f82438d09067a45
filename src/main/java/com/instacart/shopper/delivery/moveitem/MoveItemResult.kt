/*
 * Results of the move-item view model: loaded misplaced items, a new current step, or a GoBack
 * effect.
 */
package com.instacart.shopper.delivery.moveitem

import com.instacart.shopper.mvi.MviResult

sealed class MoveItemResult : MviResult() {
  class ScreenLoadResult(val misplacedItems: ArrayList<MisplacedItem>) : MoveItemResult()
  class CurrentStepUpdate(val currentStep: Int) : MoveItemResult()
  class EffectResult(val effect: MoveItemEffect.GoBack) : MoveItemResult()
}
