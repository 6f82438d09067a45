/*
 * Turns a host into a cold Observable that runs a fresh SNTP query on each subscription.
 */
package com.instacart.telvaren.v2.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable

object SntpQueryMapper : Function<String, Observable<LongArray>> {
    override fun apply(host: String): Observable<LongArray> =
            ObservableFromCallable(
                SntpQueryCallable(
                    host
                )
            )
                .retry(5)
}
