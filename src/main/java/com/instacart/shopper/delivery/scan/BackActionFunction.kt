/*
 * Handles a back action by reading the current view state once and passing it to
 * BackActionScanTypeFunction for the result.
 */
package com.instacart.shopper.delivery.scan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class BackActionFunction(
  private val vm: DeliveryScanVM
) : Function<DeliveryScanEvent.BackAction, Observable<DeliveryScanResult>> {

  override fun apply(action: DeliveryScanEvent.BackAction): Observable<DeliveryScanResult> {
    return vm.viewState.take(1).flatMap(BackActionScanTypeFunction(vm))
  }
}
