/*
 * Derives move-items data and thumbnails from the delivering order's review steps and emits the
 * partial load state with that data copied in.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenLoadMoveItems(
  private val vm: ActiveDeliveryVM
) : Function<PartialLoadState, Observable<PartialLoadState>> {
  override fun apply(partialState: PartialLoadState): Observable<PartialLoadState> {
    val deliveringOrderDelivery = partialState.deliveringOrderDelivery
    return DeliveryMoveItems.reviewStepsToMoveItemsData(deliveringOrderDelivery)
      .map(ScreenLoadMoveItemsState(partialState))
      .toObservable()
  }
}
