/*
 * Turns a newly fetched delivery into a DeliveryUpdated result, but only when the view state it
 * reads already holds data.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class FetchedDeliveryHandler(private val vm: CheckoutVM) :
  Function<ISOrderDelivery, ObservableSource<CheckoutResult>> {
  override fun apply(delivery: ISOrderDelivery): ObservableSource<CheckoutResult> {
    // Only report the update while the screen still holds data
    return vm.viewState.take(1).flatMap {
      // The view state is read once through take(1), so each delivery yields at most one result,
      // and none if data is still null.
      if (it.data == null) Observable.empty()
      else Observable.just(CheckoutResult.DeliveryUpdated(delivery))
    }
  }
}
