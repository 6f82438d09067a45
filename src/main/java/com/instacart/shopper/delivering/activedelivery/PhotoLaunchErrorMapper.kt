package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Function

object PhotoLaunchErrorMapper : Function<Throwable, Result> {
    /**
     * Wraps any failure as Result.Error with no retry event.
     */
    override fun apply(t: Throwable): Result {
        return Result.Error(
            error = t,
            retryEvent = null
        )
    }

}
