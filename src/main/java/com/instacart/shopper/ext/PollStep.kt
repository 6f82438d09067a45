/*
 * Turns each polled value into a stream that emits the value and then either completes or fails
 * with ForceRetryException. That failure lets a retryWhen handler resubscribe after the interval
 * computed from the value.
 */
package com.instacart.shopper.ext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class PollStep(
    private val stopPollOn: (Any?) -> Boolean,
    private val interval: (Any?) -> Long
) : Function<Any, Observable<Any>> {
    override fun apply(value: Any): Observable<Any> {
        val currentValue = Observable.just(value)

        val stop = stopPollOn(value)
        val pollInterval = interval(value)

        val error = if (stop) {
            Observable.empty<Any>()
        } else {
            // Generate a signal that will simulate error and trigger retry on the underlying observable.
            Observable.error<Any>(ForceRetryException(pollInterval))
        }

        // mergeArray subscribes in order, and just emits synchronously, so the value reaches
        // downstream before the forced error.
        return Observable.mergeArray(currentValue, error)
    }
}
