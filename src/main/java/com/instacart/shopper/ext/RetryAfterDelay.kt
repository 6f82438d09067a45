/*
 * Retry handler that ignores which error occurred and returns a Flowable timer emitting once after
 * the fixed delay on the given scheduler, which lets retryWhen resubscribe.
 */
package com.instacart.shopper.ext

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class RetryAfterDelay(
    private val delay: Long,
    private val unit: TimeUnit,
    private val scheduler: Scheduler
) : Function<Throwable, Publisher<Long>> {

    override fun apply(throwable: Throwable): Publisher<Long> {
        return Flowable.timer(delay, unit, scheduler)
    }
}
