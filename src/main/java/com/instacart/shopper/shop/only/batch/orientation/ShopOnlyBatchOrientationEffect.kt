/*
 * One-shot effects from the view model; the activity calls finish() on FinishActivity.
 */
package com.instacart.shopper.shop.only.batch.orientation

import com.instacart.shopper.mvi.MviEffect

sealed class ShopOnlyBatchOrientationEffect : MviEffect() {
  class FinishActivity : ShopOnlyBatchOrientationEffect()
}
