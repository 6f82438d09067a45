package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Function

/**
 * Ends the location polling with its failure as one Result.Error, with no retry event.
 */
object ActiveDeliveryVMStartLocationPollingErrorHandler : Function<Throwable, Result> {
    override fun apply(t: Throwable): Result = Result.Error(t, null)
}
