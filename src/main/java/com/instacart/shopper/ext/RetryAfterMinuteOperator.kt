/*
 * retryWhen handler for an Observable that sends every error through RetryAfterMinute, so each
 * failure resubscribes one minute later without limit. The false argument keeps delayErrors off.
 */
package com.instacart.shopper.ext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function

class RetryAfterMinuteOperator(private val scheduler: Scheduler) : Function<Observable<Throwable>, Observable<Long>> {
    override fun apply(errorObservable: Observable<Throwable>): Observable<Long> {
        return errorObservable.flatMap(
            RetryAfterMinute(scheduler),
            false
        )
    }
}
