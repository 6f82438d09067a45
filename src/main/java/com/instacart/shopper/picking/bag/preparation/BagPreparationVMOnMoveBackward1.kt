/*
 * Reads the current view state once and maps it through BagPreparationVMOnMoveBackward1One, so one
 * backward event yields at most one result.
 */
package com.instacart.shopper.picking.bag.preparation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BagPreparationVMOnMoveBackward1(
  private val vm: BagPreparationVM
) : Function<BagPreparationEvent.MoveBackward, Observable<BagPreparationResult>> {
  override fun apply(event: BagPreparationEvent.MoveBackward): Observable<BagPreparationResult> {
    return vm
      .viewState
      // Only the first emitted state is needed
      .take(1)
      .map(BagPreparationVMOnMoveBackward1One)
  }
}
