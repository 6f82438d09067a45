/*
 * Adds the certified-delivery status to the partial load state when the delivery has a certified
 * timer; otherwise the state passes through unchanged. The status comes as a single fetched value,
 * which is converted to an observable and copied into the state by CertifiedStatusWithState.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import com.instacart.shopper.delivery.GetCertifiedStatusMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenLoadCertifiedStatus(
  private val vm: ActiveDeliveryVM,
) : Function<PartialLoadState, Observable<PartialLoadState>> {
  override fun apply(partialState: PartialLoadState): Observable<PartialLoadState> {
    // Inside with, certifiedDeliveryRepoApi and deliveryId resolve on vm.deliveryCertified.
    return with(vm.deliveryCertified) {
      val timerDuration = partialState.deliveringOrderDelivery.deliveringOptions.certifiedTimerDurationSeconds
      // The timer value only decides whether to fetch; a null value skips the network call.
      if (timerDuration != null) {
        certifiedDeliveryRepoApi.certifiedEndpoint.getCertifiedDeliveryStatus(deliveryId)
          .map(GetCertifiedStatusMapper)
          .toObservable()
          .map(CertifiedStatusWithState(partialState))
      } else {
        Observable.just(partialState)
      }
    }
  }
}

class CertifiedStatusWithState(
  private val state: PartialLoadState
) : Function<CertifiedDeliveryStatus, PartialLoadState> {
  /**
   * Copies status into certifiedStatus as given, and keeps every other field.
   */
  override fun apply(status: CertifiedDeliveryStatus): PartialLoadState {
    return state.copy(certifiedDeliveryStatus = status)
  }
}
