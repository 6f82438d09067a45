/*
 * retryWhen handler that passes each error through PollRetryDelay, so every error either ends the
 * stream or schedules one resubscription.
 */
package com.instacart.shopper.ext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function

class PollRetryOnError(
    private val stopPollOnError: (Throwable) -> Boolean,
    private val scheduler: Scheduler) : Function<Observable<Throwable>, Observable<Long>> {
    override fun apply(errorObservable: Observable<Throwable>): Observable<Long> {
        // With delayErrors false, a failing PollRetryDelay stream ends the handler at once, and
        // retryWhen then emits that error.
        return errorObservable.flatMap(
            PollRetryDelay(stopPollOnError, scheduler),
            false
        )
    }
}
