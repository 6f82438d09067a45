/*
 * Loads everything the checkout screen needs when a ScreenLoad event arrives. It builds six
 * sources, zips them with LoadInitialDataCombiner, and passes each combined value to
 * ScreenLoadMapper, whose results are cast to CheckoutResult.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.omega.state.OmegaStateCheckout
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ScreenLoadSwitch(val vm: CheckoutVM) :
  Function<CheckoutEvent.ScreenLoad, ObservableSource<out CheckoutResult>> {
  override fun apply(t: CheckoutEvent.ScreenLoad): ObservableSource<out CheckoutResult> {
    val screenDetails = vm.omega.stateRpcData(GetScreenDetailsResponse::class, false)
    // take(1) keeps only the first status from the polling stream, so this source gives the zip a
    // single value.
    val checkoutStatus = vm.checkoutStatusApi.pollForCheckoutProcess(vm.batchId.value, vm.deliveryId).take(1)
    val meta = vm.omega._helper.meta(OmegaStateCheckout.MetaCheckout::class)
    // An empty optional becomes an empty stream. Zip then emits nothing, so no screen data is
    // produced.
    val delivery = vm.deliveryRepo.deliveryOnce(vm.deliveryId)
      .flatMapMaybe { optional -> optional.value()?.let { Maybe.just(it) } ?: Maybe.empty() }
      .toObservable()
    // Emissions with no driver are skipped, so the zip waits for the first emission that holds a
    // driver.
    val driver = vm.driverRepo.observeDriver()
      .flatMap { optional -> optional.value()?.let { Observable.just(it) } ?: Observable.empty() }
    // Errors become an unknown status, so a failed status lookup cannot fail the whole zip.
    val paymentAttemptStatus = vm.checkoutPaymentAttemptApi.paymentAttemptStatusStream(vm.deliveryId)
      .onErrorReturn { PaymentStatus.Unknown }
      .take(1)
    // Combines the first emission of every source into the screen's data
    return Observable.zip(
      screenDetails,
      checkoutStatus,
      meta,
      delivery,
      driver,
      paymentAttemptStatus,
      LoadInitialDataCombiner(vm)
    ).flatMap { data -> ScreenLoadMapper(vm).apply(data).cast(CheckoutResult::class.java) }
  }
}
