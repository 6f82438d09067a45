/*
 * Maps one upstream error to the signal a retryWhen handler acts on. An error Observable ends the
 * retries with that same error. A timer emission causes one resubscription after the delay.
 */
package com.instacart.shopper.ext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class PollRetryDelay(
    private val stopPollOnError: (Throwable) -> Boolean,
    private val scheduler: Scheduler) : Function<Throwable, Observable<Long>> {
    private val defaultDelayUnit = TimeUnit.SECONDS

    override fun apply(error: Throwable): Observable<Long> {
        if (stopPollOnError(error)) {
            return Observable.error(error)
        } else {
            // Errors other than ForceRetryException are retried after 3 seconds.
            val timeout = if (error is ForceRetryException) error.pollInterval else 3L
            // The unit is always seconds, so a pollInterval of 10 waits ten seconds before the
            // timer emits 0.
            return Observable.timer(timeout, defaultDelayUnit, scheduler)
        }
    }
}
