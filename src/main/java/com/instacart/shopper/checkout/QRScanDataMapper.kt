/*
 * Unwraps checkout data from a state for the QR scan flow, and emits nothing when the state has no
 * data.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object QRScanDataMapper : Function<CheckoutState, Observable<CheckoutData>> {
    override fun apply(t: CheckoutState): Observable<CheckoutData> {
        return t.data?.let { Observable.just(it) } ?: Observable.empty()
    }
}
