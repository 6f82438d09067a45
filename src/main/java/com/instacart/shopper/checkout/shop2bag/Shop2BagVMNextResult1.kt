/*
 * For each result, tracks a Next event for the currentStep of the state captured at construction;
 * it tracks nothing when currentStep is null.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.functions.Consumer

class Shop2BagVMNextResult1(private val state: Shop2BagState, private val vm: Shop2BagVM) : Consumer<Shop2BagResult> {
  override fun accept(t: Shop2BagResult) {
    state.currentStep?.let { current ->
      vm.analytics.track(Shop2BagAnalyticsEvent.Next(current))
    }
  }
}
