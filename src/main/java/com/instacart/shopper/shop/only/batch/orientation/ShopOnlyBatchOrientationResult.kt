/*
 * Outcomes of handling events: a CTA click, or an error holding a throwable that may be null.
 */
package com.instacart.shopper.shop.only.batch.orientation

import com.instacart.shopper.mvi.MviResult

sealed class ShopOnlyBatchOrientationResult : MviResult() {
  class CtaClick : ShopOnlyBatchOrientationResult()
  data class Error(val throwable: Throwable?) : ShopOnlyBatchOrientationResult()
}
