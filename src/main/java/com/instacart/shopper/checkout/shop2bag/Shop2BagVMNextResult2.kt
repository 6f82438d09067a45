/*
 * Tracks a Complete analytics event for each result it receives and ignores the result's contents.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.functions.Consumer

class Shop2BagVMNextResult2(private val vm: Shop2BagVM) : Consumer<Shop2BagResult> {
  override fun accept(t: Shop2BagResult) {
    vm.analytics.track(Shop2BagAnalyticsEvent.Complete("complete"))
  }
}
