/*
 * Turns the counter's recorded offline start into whole seconds offline and resets that start.
 * When the result is nonzero, it adds those seconds to the stored duration of each NOT_COMPLETED
 * session through the counter's DAO. A negative start means no offline period is being timed.
 */
package com.instacart.shopper.picking.connectivity.tracking

import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

/** Adds the time spent offline, in seconds, to the duration of every not completed session. */
internal class FlushDurationSupplier(
    private val counter: OfflineTimeCounter,
) : Supplier<Completable> {
    override fun get(): Completable {
        // Integer division truncates: a start 2500 ms ago gives 2, and the -1 sentinel gives 0.
        val duration =
            if (counter.startOfflineTimestamp < 0) 0L else (System.currentTimeMillis() - counter.startOfflineTimestamp) / 1000
        // Reset before any write, so a second flush for the same gap adds nothing.
        counter.startOfflineTimestamp = -1
        connectivityTrackingLogger().d("[Connectivity Tracking] duration: $duration")
        val durationInt = duration.toInt()
        // Zero also covers gaps shorter than one second, which write nothing.
        if (durationInt == 0) {
            return Completable.complete()
        }
        // take(1) keeps only the first emitted list, so each listed session gets one update per
        // flush.
        return counter.offlineSessionDao.selectByStatus(OfflineSessionStatus.NOT_COMPLETED)
            .toObservable()
            .take(1)
            .flatMapIterable { it }
            .flatMapCompletable { session ->
                val newDuration = session.duration + durationInt
                val orderDeliveryId = session.orderDeliveryId
                connectivityTrackingLogger().d(
                    "[Connectivity Tracking] [$orderDeliveryId] Duration: ${session.duration} -> $newDuration"
                )
                counter.offlineSessionDao.updateDuration(newDuration, orderDeliveryId)
            }
    }
}
