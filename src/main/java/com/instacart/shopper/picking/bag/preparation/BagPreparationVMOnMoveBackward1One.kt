/*
 * Picks the result of a backward move from the state. For example, stepIndex 2 gives
 * MoveBackward(1). stepIndex 0, a Phase B UI or missing legacy data all finish the activity with
 * RESULT_CANCELED.
 */
package com.instacart.shopper.picking.bag.preparation

import android.app.Activity
import io.reactivex.rxjava3.functions.Function

object BagPreparationVMOnMoveBackward1One : Function<BagPreparationState, BagPreparationResult> {
  override fun apply(state: BagPreparationState): BagPreparationResult {
    return when {
      state.showPhaseBUi -> BagPreparationResult.Effect(BagPreparationEffect.Finish(Activity.RESULT_CANCELED))
      else -> {
        state.legacyBagPreparationData?.let { data ->
          val nextStepIndex = data.stepIndex - 1

          if (nextStepIndex < 0) {
            BagPreparationResult.Effect(BagPreparationEffect.Finish(Activity.RESULT_CANCELED))
          } else {
            BagPreparationResult.MoveBackward(nextStepIndex)
          }
        } ?: BagPreparationResult.Effect(BagPreparationEffect.Finish(Activity.RESULT_CANCELED))
      }
    }
  }
}
