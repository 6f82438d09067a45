/*
 * Tracks a Dismiss analytics event when the Back handler emits its finish effect.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.functions.Consumer

class Shop2BagVMOnBack112(private val vm: Shop2BagVM) : Consumer<Shop2BagResult.Effect> {
  override fun accept(t: Shop2BagResult.Effect) {
    vm.analytics.track(Shop2BagAnalyticsEvent.Dismiss("dismiss"))
  }
}
