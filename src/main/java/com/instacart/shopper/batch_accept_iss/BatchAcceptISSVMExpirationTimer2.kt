package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.core.utils.android.ext.DateExt
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.assignment.TimedBatch
import com.instacart.shopper.ids.shopper.timer.TimerSpec
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * On every tick, computes the seconds left to accept the batch and, when the customer has
 * arrived, how late the order is.
 */
class BatchAcceptISSVMExpirationTimer2<T : BatchAcceptISSState>(
    private val vm: BatchAcceptISSVM<T>,
    private val expirationBatch: ISBatch,
) : Function<Long, BatchAcceptISSResult> {
    /**
     * tickDt is unused; each tick reads the current time from vm.trueTime again.
     */
    override fun apply(tickDt: Long): BatchAcceptISSResult {
        val trueTime = vm.trueTime

        // Seconds elapsed since the customer arrived, when known
        val delivery = expirationBatch.runnerDelivery()
        // Null when there is no runner delivery or no arrival time, and then the late state is
        // null too. Example: arrived 150.4 s ago gives 150.
        val lateTimeSeconds = delivery?.properties?.run {
            customerArrivedAt?.let { customerArrivedAt ->
                ((trueTime.safeNow().time - customerArrivedAt.time) / 1000.0).roundToInt()
            }
        }

        // On time below 3 minutes, becoming late below 5 minutes, late afterwards
        val lateTimerState = lateTimeSeconds?.let { seconds ->
            val lateTimeMinutesFormatted = DateExt.formatRemainingTime(seconds)
            when {
                // Example: 179 s is OnTime, 180 s is BecomingLate, 300 s is Late.
                seconds.toLong() < TimeUnit.MINUTES.toSeconds(3L) -> TimerSpec.TimerState.OnTime(lateTimeMinutesFormatted)
                seconds.toLong() < TimeUnit.MINUTES.toSeconds(5L) -> TimerSpec.TimerState.BecomingLate(lateTimeMinutesFormatted)
                else -> TimerSpec.TimerState.Late(lateTimeMinutesFormatted)
            }
        }

        // Rounded to whole seconds: 1,499 ms gives 1, 1,500 ms gives 2, and -400 ms gives 0, which
        // counts as expired.
        return BatchAcceptISSResult.AcceptCountdownTimer(
            (TimedBatch(expirationBatch).millisLeftToAcceptBatch(vm.trueTime).toInt() / 1000.0).roundToInt(),
            lateTimeSeconds,
            lateTimerState,
        )
    }
}
