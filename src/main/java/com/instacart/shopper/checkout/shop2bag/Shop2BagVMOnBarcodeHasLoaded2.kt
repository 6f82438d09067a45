/*
 * Logs a barcode_loaded analytics event with the current step's analyticsName, the barcode and its
 * encoding, and emits no results.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class Shop2BagVMOnBarcodeHasLoaded2(private val vm: Shop2BagVM) : Function<Pair<Shop2BagEvent.BarcodedHasLoaded, Shop2BagState>, Observable<Shop2BagResult>> {
  override fun apply(t: Pair<Shop2BagEvent.BarcodedHasLoaded, Shop2BagState>): Observable<Shop2BagResult> {
    val event = t.first
    val state = t.second
    val steps = state.steps
    val count = steps.size
    val index = state.currentStepIndex
    // Tracking is skipped when currentStepIndex is out of range, for example -1, or 3 when there
    // are 3 steps.
    if(index >= 0 && index < count) {
      val step = steps[index]
      vm.analytics.track(
        Shop2BagAnalyticsEvent.BarcodedHasLoaded("barcode_loaded", mapOf(
          "current_step" to step.analyticsName,
          "barcode" to event.barcode,
          "encoding" to event.encoding,
        ))
      )
    }
    // Empty because this handler only tracks analytics and produces no Shop2BagResult.
    return Observable.empty()
  }
}
