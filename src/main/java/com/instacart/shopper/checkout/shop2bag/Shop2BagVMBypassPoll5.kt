/*
 * Records bypass outcomes: a ScreenLoad result tracks a SkipPayment success, a
 * BypassUpdate.Failure tracks the analytics event it carries, and other results track nothing.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.functions.Consumer

class Shop2BagVMBypassPoll5(private val vm: Shop2BagVM) : Consumer<Shop2BagResult> {
  override fun accept(t: Shop2BagResult) {
    when(t) {
      is Shop2BagResult.ScreenLoad -> vm.analytics.track(Shop2BagAnalyticsEvent.SkipPayment.Success("success"))
      is Shop2BagResult.BypassUpdate.Failure -> vm.analytics.track(
        t.analyticsEvent
      )
      // Other results are not tracked
      else -> {}
    }
  }
}
