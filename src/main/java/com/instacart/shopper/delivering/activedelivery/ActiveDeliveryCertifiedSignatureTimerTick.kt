/*
 * Converts the interval's tick count into the seconds remaining, which is the configured duration
 * minus the tick.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import io.reactivex.rxjava3.functions.Function

class ActiveDeliveryCertifiedSignatureTimerTick(
    private val deliveringOrderDelivery: DeliveringOrderDelivery
) : Function<Long, Result> {
    override fun apply(tick: Long): Result {
        val optionsTimer = deliveringOrderDelivery.deliveringOptions.certifiedTimerDurationSeconds ?: 0L
        // With a 30-second duration, tick 0 yields 30 and tick 30 yields 0; a missing duration
        // gives 0 minus the tick.
        val countDownSeconds = optionsTimer - tick
        return Result.WaitingForSignatureTimerTick(countDownSeconds)
    }
}
