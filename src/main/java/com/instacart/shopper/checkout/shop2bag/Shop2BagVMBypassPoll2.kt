/*
 * Given a CheckoutProcess, fetches cards through the Shop2BagVM's checkoutStatusApi.pollForCards
 * and pairs the first emitted card list with that same process.
 */
package com.instacart.shopper.checkout.shop2bag

import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class Shop2BagVMBypassPoll2(private val vm: Shop2BagVM) : Function<CheckoutProcess, Observable<Pair<List<CheckoutTrackingCard>, CheckoutProcess>>> {
  /**
   * batchId.value is read each time apply runs, and take(1) keeps only the first card list.
   */
  override fun apply(t: CheckoutProcess): Observable<Pair<List<CheckoutTrackingCard>, CheckoutProcess>> = vm.checkoutStatusApi.pollForCards(vm.batchId.value, vm.deliveryId).take(1).map(Shop2BagVMBypassPoll21(t))
}
