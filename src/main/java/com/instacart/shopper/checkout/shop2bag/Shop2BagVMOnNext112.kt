/*
 * Tracks a TaxSuppression success analytics event for each state it receives.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.functions.Consumer

class Shop2BagVMOnNext112(private val vm: Shop2BagVM) : Consumer<Shop2BagState> {
  override fun accept(t: Shop2BagState) {
    vm.analytics.track(Shop2BagAnalyticsEvent.TaxSuppression.Success("success"))
  }
}
