/*
 * Before a step-back result is emitted, tracks a Back event for the currentStep of the captured
 * state, not for the target step in the result.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.functions.Consumer

class Shop2BagVMOnBack111(private val vs: Shop2BagState, private val vm: Shop2BagVM) : Consumer<Shop2BagResult.UpdateStep> {
  override fun accept(t: Shop2BagResult.UpdateStep) {
    vs.currentStep?.let { step ->
      vm.analytics.track(Shop2BagAnalyticsEvent.Back(step))
    }
  }
}
