/*
 * On a payment fallback, waits for the first loaded data, saves the fallback delivery setting, and
 * only then emits FallBackToRegularPaymentResult.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class FallBackToRegularPaymentMapper(
  private val checkoutVm: CheckoutVM
) : Function<CheckoutEvent, ObservableSource<CheckoutResult>> {

  override fun apply(t: CheckoutEvent): ObservableSource<CheckoutResult> {
    return (t as CheckoutEvent.FallBackToRegularPayment).let {
      checkoutVm.viewState
        .flatMap {
          it.data?.let { Observable.just(it) } ?: Observable.empty()
        }
        .take(1)
        .flatMap {
          checkoutVm.deliveryRepo.updateDeliverySetting(
            DeliverySettingsUpdateCheckoutPaymentFallback(),
            checkoutVm.deliveryId
          ).andThen(
            Observable.just(CheckoutResult.FallBackToRegularPaymentResult())
          )
        }
    }
  }
}
