package com.instacart.shopper.delivery.scan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

/**
 * Keeps only the effect from Effect results, so other result types produce nothing on the effect
 * stream.
 */
object DeliveryScanResultToEffect : Function<DeliveryScanResult, Observable<out Any>> {

    override fun apply(result: DeliveryScanResult): Observable<out Any> {
        return if (result is DeliveryScanResult.Effect) {
            Observable.just<DeliveryScanEffect>(result.effect)
        } else {
            // Completes at once without emitting.
            ObservableEmpty.INSTANCE
        }
    }
}
