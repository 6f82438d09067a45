/*
 * When checkout finishes, waits for the first view state that holds data and records the
 * completion time in the delivery settings. It then emits the result that
 * TrackCheckoutFinishedCallable computes from that data's meta.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date

internal class CheckoutFinishedMapper(
  private val checkoutVm: CheckoutVM,
) : Function<CheckoutEvent, ObservableSource<CheckoutResult>> {

  override fun apply(t: CheckoutEvent): ObservableSource<CheckoutResult> {
    return (t as CheckoutEvent.CheckoutFinished).let {
      checkoutVm.viewState
        .flatMap {
          // States without data are skipped, so take(1) picks the first loaded data. If no data
          // ever arrives, nothing is emitted.
          it.data?.let { Observable.just(it) } ?: Observable.empty()
        }
        .take(1)
        .flatMap { data: CheckoutData ->
          val meta = data.meta

          // A failed settings update does not stop the checkout from finishing.
          checkoutVm.deliveryRepo.updateDeliverySetting(
            DeliverySettingsUpdateCheckoutCompleted(Date(), checkoutVm.batchId.value),
            checkoutVm.deliveryId
          )
            .onErrorComplete()
            .andThen(
              Single.fromCallable(TrackCheckoutFinishedCallable(checkoutVm, meta))
            )
            .toObservable()
        }
    }
  }
}
