/*
 * Turns a dismissal of the label quantity warning into two ordered results. The first is an
 * immediate DismissLabelQuantityWarning result. The second is a DelayedEvent effect wrapping a
 * LegacyMoveForward event, which arrives after WARNING_DELAY on the computation scheduler.
 */
package com.instacart.shopper.picking.bag.preparation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object BagPreparationVMOnDismissLabelQuantityWarning1 : Function<BagPreparationEvent.DismissLabelQuantityWarning, Observable<BagPreparationResult>> {
  override fun apply(
    event: BagPreparationEvent.DismissLabelQuantityWarning
  ): Observable<BagPreparationResult> {
    val showLabelQuantityWarning = Observable
      .just(BagPreparationResult.DismissLabelQuantityWarning)

    // Moves forward again shortly after the warning is dismissed
    val delay = Observable
      .just(BagPreparationResult.Effect(
        BagPreparationEffect.DelayedEvent(BagPreparationEvent.LegacyMoveForward())
      ))
      .delay(WARNING_DELAY, TimeUnit.MILLISECONDS, Schedulers.computation())

    // concat subscribes to the delayed source only after the first completes, so the dismissal
    // always comes before the move forward.
    return Observable.concat(showLabelQuantityWarning, delay)
  }

  /**
   * The delay is in milliseconds, so 500L gives half a second.
   */
  private const val WARNING_DELAY = 500L
}
