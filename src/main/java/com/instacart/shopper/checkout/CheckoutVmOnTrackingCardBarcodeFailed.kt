/*
 * Records a barcode-failed analytics event when a tracking card's barcode fails. It takes the
 * warehouse ids from the first view state that has data, then passes that data through toEmpty()
 * instead of producing a checkout result of its own.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.checkout.analytics.CheckoutAnalytics
import com.instacart.shopper.ext.toEmpty
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CheckoutVmOnTrackingCardBarcodeFailed(
  private val vm: CheckoutVM
) : Function<CheckoutEvent.TrackingCardBarcodeFailed, Observable<out CheckoutResult>> {

  override fun apply(failed: CheckoutEvent.TrackingCardBarcodeFailed): Observable<out CheckoutResult> {
    // States without data are skipped rather than ending the stream, so the event waits for data.
    // take(1) makes each failure log once even though viewState keeps emitting. If no state ever
    // has data, nothing is logged.
    return vm.viewState
      .flatMap { state ->
        state.data?.let { data -> Observable.just(data) } ?: Observable.empty()
      }
      .take(1)
      .doOnNext { data ->
        vm.analytics.barcodeFailed(
          CheckoutAnalytics.BarcodeTrackingPayload(
            batchId = vm.batchId.value,
            deliveryId = vm.deliveryId,
            warehouseId = data.meta.warehouseId,
            warehouseLocationId = data.meta.warehouseLocationId,
            trackingCard = failed.card
          )
        )
      }
      .switchMap(toEmpty())
  }
}
