/*
 * Answers a FinishActivity event with one Finish effect carrying Activity.RESULT_CANCELED,
 * whatever the event holds.
 */
package com.instacart.shopper.picking.bag.preparation

import android.app.Activity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object BagPreparationVMOnFinishActivity1 : Function<BagPreparationEvent.FinishActivity, Observable<BagPreparationResult>> {
  override fun apply(
    event: BagPreparationEvent.FinishActivity
  ): Observable<BagPreparationResult> {
    return Observable
      .just(BagPreparationResult.Effect(
        BagPreparationEffect.Finish(Activity.RESULT_CANCELED)
      ))
  }
}
