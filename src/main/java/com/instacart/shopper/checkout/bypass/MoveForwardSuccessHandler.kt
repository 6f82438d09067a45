/*
 * Runs once an approved response arrives: it moves omega to the next state and, only after that
 * move completes, emits SetLoading(false) to clear the loading flag; the response is not read.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.checkout.CheckoutProcessResponse
import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class MoveForwardSuccessHandler(private val vm: BypassCheckoutVM) : Function<CheckoutProcessResponse, Observable<BypassCheckoutResult>> {

    override fun apply(response: CheckoutProcessResponse): Observable<BypassCheckoutResult> {
        return vm.omega
            .move(OmegaState.MoveType.NEXT)
            .andThen(Observable.just(BypassCheckoutResult.SetLoading(false)))
    }
}
