/*
 * Turns a scan result into effects: an Effect result emits its single wrapped effect, and any
 * other result emits nothing, so non-effect results are dropped.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.mvi.MviEffect
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

object DeliveryScanResultToEffect : Function<DeliveryScanResult, Observable<out MviEffect>> {

    override fun apply(result: DeliveryScanResult): Observable<out MviEffect> {
        return if (result is DeliveryScanResult.Effect) {
            Observable.just<DeliveryScanEffect>(result.effect)
        } else {
            Observable.empty()
        }
    }
}
