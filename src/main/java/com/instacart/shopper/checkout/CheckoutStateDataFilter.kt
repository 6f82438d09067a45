/*
 * Unwraps a checkout state's nullable data into zero or one item, so callers using flatMap drop
 * any state that has no data.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class CheckoutStateDataFilter : Function<CheckoutState, ObservableSource<CheckoutData>> {
    override fun apply(t: CheckoutState): ObservableSource<CheckoutData> {
        return t.data?.let { Observable.just(it) } ?: Observable.empty()
    }
}
