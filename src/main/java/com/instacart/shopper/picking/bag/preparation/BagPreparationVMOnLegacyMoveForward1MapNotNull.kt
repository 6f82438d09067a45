/*
 * Used in a flatMap, states without legacy data become an empty observable, so they are skipped
 * rather than emitted as null.
 */
package com.instacart.shopper.picking.bag.preparation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BagPreparationVMOnLegacyMoveForward1MapNotNull : Function<BagPreparationState, Observable<LegacyBagPreparationData>> {
  override fun apply(
    state: BagPreparationState
  ): Observable<LegacyBagPreparationData> {
    return state.legacyBagPreparationData?.let {
      Observable.just(it)
    } ?: Observable.empty()
  }
}
