/*
 * Handles a camera result by waiting for the first view state that has data, then mapping that one
 * state with CameraResultMapper together with the event.
 */
package com.instacart.shopper.receipt_check.delivery

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CameraResultFlatMapper(
    private val vm: ReceiptCheckVM,
) : Function<ReceiptCheckEvent.CameraResult, Observable<ReceiptCheckResult>> {
    override fun apply(ev: ReceiptCheckEvent.CameraResult): Observable<ReceiptCheckResult> {
        return vm.viewState
            .filter(CameraResultHasDataPredicate)
            .take(1)
            .flatMap(
                CameraResultMapper(vm, ev),
                false,
            )
    }
}
