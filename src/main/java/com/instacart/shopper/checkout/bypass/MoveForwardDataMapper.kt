/*
 * Unwraps view state data for the move-forward chain, emitting it once when non-null and
 * completing empty otherwise, so MoveForwardDataHandler is never called without data.
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class MoveForwardDataMapper : Function<BypassCheckoutState, Observable<BypassCheckoutData>> {

    override fun apply(state: BypassCheckoutState): Observable<BypassCheckoutData> {
        return if (state.data != null) {
            Observable.just(state.data)
        } else {
            Observable.empty()
        }
    }
}
