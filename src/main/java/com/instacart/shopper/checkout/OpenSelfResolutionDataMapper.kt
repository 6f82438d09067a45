/*
 * Turns a checkout state into a one-item stream of its data, or into an empty stream when the data
 * is null.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object OpenSelfResolutionDataMapper : Function<CheckoutState, Observable<CheckoutData>> {
    override fun apply(t: CheckoutState): Observable<CheckoutData> {
        return t.data?.let { Observable.just(it) } ?: Observable.empty()
    }
}
