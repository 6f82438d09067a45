/*
 * Pulls the bag label quantity out of a state whose current step is LabelQuantity. It emits that
 * value once, or returns an empty Observable otherwise, so it filters states when used with
 * flatMap.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.picking.bagstaging.BagLabelQuantity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TemperatureRegulatedFilter :
  Function<BagPreparationState, Observable<BagLabelQuantity.TemperatureRegulated>> {
  override fun apply(t: BagPreparationState): Observable<BagLabelQuantity.TemperatureRegulated> {
    // A LabelQuantity step with a null bagLabelQuantity also yields empty.
    return t.currentStepSpec.let {
      if (it is StepSpec.LabelQuantity) {
        it.bagLabelQuantity
      } else {
        null
      }
    }?.let { Observable.just(it) } ?: Observable.empty()
  }
}
