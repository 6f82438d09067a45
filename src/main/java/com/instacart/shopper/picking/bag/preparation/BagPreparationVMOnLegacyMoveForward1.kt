package com.instacart.shopper.picking.bag.preparation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BagPreparationVMOnLegacyMoveForward1(
  private val vm: BagPreparationVM
) : Function<BagPreparationEvent.LegacyMoveForward, Observable<BagPreparationResult>> {
  override fun apply(event: BagPreparationEvent.LegacyMoveForward): Observable<BagPreparationResult> {
    // States lacking legacy data are skipped, so this waits for one that has it; the step logic
    // runs at most once per event.
    return vm
      .viewState
      .flatMap(
        BagPreparationVMOnLegacyMoveForward1MapNotNull(),
        /* delayError = */ false
      )
      // Only the first emitted state is needed
      .take(1)
      // Decides whether to create the bags, warn about missing labels
      // or move on to the next step.
      .flatMap(BagPreparationVMOnLegacyMoveForward1Two(vm), /* delayError = */ false)
  }
}
