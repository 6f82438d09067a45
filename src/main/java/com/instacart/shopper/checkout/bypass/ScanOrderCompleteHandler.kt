/*
 * Handles a finished scan-order instruction by taking the current view state once, even if it has
 * no data, and passing it with the event to ScanOrderStateHandler.
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScanOrderCompleteHandler(
    private val vm: BypassCheckoutVM
) : Function<BypassCheckoutEvent.ScanOrderInstructionComplete, Observable<BypassCheckoutResult>> {

    override fun apply(event: BypassCheckoutEvent.ScanOrderInstructionComplete): Observable<BypassCheckoutResult> {
        return vm.viewState
            .take(1)
            .flatMap(ScanOrderStateHandler(event, vm), false)
    }
}
