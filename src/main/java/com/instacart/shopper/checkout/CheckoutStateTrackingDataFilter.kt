/*
 * Unwraps a checkout state's nullable tracking card data into zero or one item, so flatMap skips
 * states that lack it.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class CheckoutStateTrackingDataFilter : Function<CheckoutState, ObservableSource<TrackingCardData>> {
    override fun apply(t: CheckoutState): ObservableSource<TrackingCardData> {
        return t.trackingCardData?.let { Observable.just(it) } ?: Observable.empty()
    }
}
