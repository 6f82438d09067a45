/*
 * Emits one LabelQuantityUpdated result holding the event's label assignment data as returned by
 * updateLabelCount, with -1 applied for the event's location type.
 */
package com.instacart.shopper.picking.bag.preparation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object BagPreparationVMOnLabelQuantityDecrement1 : Function<BagPreparationEvent.LabelQuantityDecrement, Observable<BagPreparationResult>> {
  override fun apply(
    event: BagPreparationEvent.LabelQuantityDecrement
  ): Observable<BagPreparationResult> {
    // Bounds on the count are left to updateLabelCount.
    return Observable
      .just(BagPreparationResult.LabelQuantityUpdated(
        event.labelAssignmentData.updateLabelCount(event.locationType, -1)
      ))
  }
}
