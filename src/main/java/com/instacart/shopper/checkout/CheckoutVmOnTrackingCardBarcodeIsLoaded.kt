/*
 * When a tracking card's barcode finishes loading, logs a barcode-displayed analytics event built
 * from the first view state that has data. It then emits an effect that brightens the screen so
 * the barcode can be scanned.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.checkout.analytics.CheckoutAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CheckoutVmOnTrackingCardBarcodeIsLoaded(
  private val vm: CheckoutVM
) : Function<CheckoutEvent.TrackingCardBarcodeIsLoaded, Observable<out CheckoutResult>> {

  override fun apply(loaded: CheckoutEvent.TrackingCardBarcodeIsLoaded): Observable<out CheckoutResult> {
    return vm.viewState
      .flatMap { state ->
        state.data?.let { data -> Observable.just(data) } ?: Observable.empty()
      }
      .take(1)
      .flatMap { data ->
        vm.analytics.barcodeDisplayed(
          CheckoutAnalytics.BarcodeTrackingPayload(
            batchId = vm.batchId.value,
            deliveryId = vm.deliveryId,
            warehouseId = data.meta.warehouseId,
            warehouseLocationId = data.meta.warehouseLocationId,
            trackingCard = loaded.card
          )
        )
        // The brighten effect is emitted only after a state with data has arrived and the event
        // has been logged. If viewState never carries data, neither the event nor the effect
        // happens.
        Observable.just(CheckoutResult.EffectResult(CheckoutEffect.BrightenScreen()))
      }
  }
}
