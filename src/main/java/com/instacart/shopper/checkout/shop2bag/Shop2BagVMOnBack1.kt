/*
 * Handles a Back event by taking a single view-state snapshot, turning it into a step-back or
 * finish result, then mapping that through SkipPaymentNotificationsMaybeMapper.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class Shop2BagVMOnBack1(private val vm: Shop2BagVM) : Function<Shop2BagEvent.Back, Observable<Shop2BagResult>> {
  override fun apply(t: Shop2BagEvent.Back): Observable<Shop2BagResult> =
    vm.viewState.take(1).flatMap(Shop2BagVMOnBack11(vm)).switchMap(SkipPaymentNotificationsMaybeMapper(vm))
}
