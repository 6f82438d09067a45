/*
 * Fetches the unattended order-delivery transition for the current batch and delivery, then emits
 * the partial load state updated with whether that transition is allowed.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenLoadUnattendedTransition(
  private val vm: ActiveDeliveryVM
) : Function<PartialLoadState, Observable<PartialLoadState>> {
  override fun apply(partialState: PartialLoadState): Observable<PartialLoadState> {
    return vm.orderTransitionService.getOrderTransition(
      vm.batchId.value,
      vm.deliveryId,
      true
    ).toObservable().map(ScreenLoadUnattendedState(partialState))
  }
}
