/*
 * retryWhen handler for Flowable-based sources that maps every error to a RetryAfterDelay timer,
 * so each failure resubscribes after the same delay with no retry limit.
 */
package com.instacart.shopper.ext

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class RetryAfterFlowable(
    private val delay: Long,
    private val unit: TimeUnit,
    private val scheduler: Scheduler
) : Function<Flowable<Throwable>, Flowable<Long>> {

    override fun apply(flowable: Flowable<Throwable>): Flowable<Long> {
        return flowable.flatMap(RetryAfterDelay(delay, unit, scheduler))
    }
}
