/*
 * Unwraps a view state's data for flatMap: non-null data becomes a one-item stream and null data
 * an empty stream, so nothing downstream runs.
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class HelpCenterBypassDataMapper : Function<BypassCheckoutState, Observable<BypassCheckoutData>> {

    override fun apply(state: BypassCheckoutState): Observable<BypassCheckoutData> {
        return if (state.data != null) {
            Observable.just(state.data)
        } else {
            Observable.empty()
        }
    }
}
