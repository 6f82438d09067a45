/*
 * Maps every DismissError event to an Error result with a null throwable.
 */
package com.instacart.shopper.picking.bag.preparation

import io.reactivex.rxjava3.functions.Function

object BagPreparationVMOnDismissError1 : Function<BagPreparationEvent.DismissError, BagPreparationResult> {
  override fun apply(
    event: BagPreparationEvent.DismissError
  ): BagPreparationResult {
    return BagPreparationResult.Error(null)
  }
}
