/*
 * Decides from the current state what a Back press does: it moves one step back when there is a
 * previous step and ends the flow otherwise.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class Shop2BagVMOnBack11(private val vm: Shop2BagVM) : Function<Shop2BagState, Observable<out Shop2BagResult>> {
  override fun apply(t: Shop2BagState): Observable<out Shop2BagResult> {
    val nextIndex = t.currentStepIndex

    // Step back while possible, otherwise leave the flow
    return if(nextIndex > 0) {
      // Example: at index 2 the result is UpdateStep(1, page), where page comes from
      // getInitialStepPageIndex for step 1; a Back event is tracked for the step being left.
      val backIndex = nextIndex + -1
      val pageIndex = Shop2BagVM.getInitialStepPageIndex(t, backIndex)
      Observable.just(Shop2BagResult.UpdateStep(backIndex, pageIndex)).doOnNext(Shop2BagVMOnBack111(t, vm))
    } else {
      // At index 0 or below, the flow ends with a Finish(false) effect, and a Dismiss event is
      // tracked.
      Observable.just(Shop2BagResult.Effect(Shop2BagEffect.Finish(false))).doOnNext(Shop2BagVMOnBack112(vm))
    }
  }
}
