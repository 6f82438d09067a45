/*
 * For a given scan state, follows the delivery stream for vm.deliveryId through mapNotNull and
 * maps each delivery with DeliveryStreamUpdateFunction bound to that state.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.api.ext.mapNotNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class DeliveryStateStreamFunction(
  private val vm: DeliveryScanVM
) : Function<DeliveryScanState, Observable<DeliveryScanResult>> {

  override fun apply(state: DeliveryScanState): Observable<DeliveryScanResult> {
    return vm.deliveryRepo.deliveryStream(vm.deliveryId).mapNotNull()
      .flatMap(DeliveryStreamUpdateFunction(state, vm))
  }
}
