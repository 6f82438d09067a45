/*
 * Maps any error to a timer that emits once after one minute on the given scheduler. The error
 * itself is never inspected, so no error stops the retries.
 */
package com.instacart.shopper.ext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class RetryAfterMinute(private val scheduler: Scheduler) : Function<Throwable, Observable<Long>> {
    private val defaultDelayUnit = TimeUnit.MINUTES

    override fun apply(error: Throwable): Observable<Long> {
        val timeout = 1L
        return Observable.timer(timeout, defaultDelayUnit, scheduler)
    }
}
