/*
 * Replaces any error with an empty stream, so downstream sees plain completion and no Long values.
 */
package com.instacart.shopper.checkout.payment.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

object DelayErrorToEmpty : io.reactivex.rxjava3.functions.Function<Throwable, ObservableSource<Long>> {

    override fun apply(t: Throwable) = Observable.empty<Long>()
}
