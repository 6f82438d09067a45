package com.instacart.shopper.device.status

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeUnit

/**
 * Passes satisfactory values through at once; any other value is emitted
 * only after [time] seconds on [scheduler].
 */
class UnsatisfactoryDelayFunction<T : Any>(
    private val satisfactory: (T) -> Boolean,
    private val time: Long,
    private val scheduler: Scheduler
) : Function<T, Flowable<T>> {

    override fun apply(value: T): Flowable<T> = Flowable.just<T>(value)
        .run {
            // Satisfactory values return the single-item Flowable unchanged.
            if (satisfactory(value)) this
            else {
                // Emits one tick after the delay, mapped to the held value and logged before going
                // downstream.
                Flowable.timer(time, TimeUnit.SECONDS, scheduler)
                    .map(DelayedValue(value))
                    .doOnNext(ThrottleLogConsumer)
            }
        }
}

/**
 * For switchMap: an unsatisfactory value is held back for [unsatisfactoryDelaySeconds], so only a
 * value that stays unsatisfactory that long reaches downstream.
 */
fun <T : Any> unsatisfactoryDelayedLast(
    isSatisfactoryPicker: (T) -> Boolean,
    unsatisfactoryDelaySeconds: Int,
    scheduler: Scheduler
): UnsatisfactoryDelayFunction<T> =
    UnsatisfactoryDelayFunction(isSatisfactoryPicker, unsatisfactoryDelaySeconds.toLong(), scheduler)
