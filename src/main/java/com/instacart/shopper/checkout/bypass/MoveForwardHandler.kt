/*
 * Handles a move-forward event by taking the first view state that has data and passing that data
 * to MoveForwardDataHandler, which advances now or waits for approval.
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class MoveForwardHandler(private val vm: BypassCheckoutVM) : Function<BypassCheckoutEvent.MoveForward, Observable<BypassCheckoutResult>> {

    override fun apply(event: BypassCheckoutEvent.MoveForward): Observable<BypassCheckoutResult> {
        return vm
            .viewState
            .flatMap(MoveForwardDataMapper(), false)
            .take(1)
            .flatMap(MoveForwardDataHandler(vm), false)
    }
}
