/*
 * Wraps any failure from the label-saving chain as an Error result.
 */
package com.instacart.shopper.picking.bag.preparation

import io.reactivex.rxjava3.functions.Function

object BagPreparationVMOnMoveForward1Three : Function<Throwable, BagPreparationResult> {
  override fun apply(throwable: Throwable): BagPreparationResult {
    return BagPreparationResult.Error(throwable)
  }
}
