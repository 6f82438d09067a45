/*
 * Handles completion of the shop-to-bag step by first emitting a Shop2BagComplete result and then
 * reloading the screen.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class Shop2BagCompleteSwitch(val vm: CheckoutVM) :
  Function<CheckoutEvent.Shop2BagComplete, ObservableSource<CheckoutResult>> {
  override fun apply(t: CheckoutEvent.Shop2BagComplete): ObservableSource<CheckoutResult> {
    // concatArray keeps this order, so the reload's results come only after the completion result.
    return Observable.concatArray(
      Observable.just(CheckoutResult.Shop2BagComplete()),
      Observable.just(CheckoutEvent.ScreenLoad()).switchMap(ScreenLoadSwitch(vm))
    )
  }
}
