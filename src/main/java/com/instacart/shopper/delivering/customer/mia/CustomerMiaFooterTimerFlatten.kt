package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Turns the delivery into a countdown: once a second, the delivery with the milliseconds left of
 * the MIA wait since its timer started, ending with the tick that reaches 0.
 */
object CustomerMiaFooterTimerFlatten : Function<ISOrderDelivery, Observable<Pair<ISOrderDelivery, Long>>> {

    /**
     * How long the shopper waits for a missing customer before the footer enables.
     */
    val MIA_WAIT_MILLIS: Long = TimeUnit.MINUTES.toMillis(10)

    override fun apply(delivery: ISOrderDelivery): Observable<Pair<ISOrderDelivery, Long>> {
        val start = delivery.clientSettings.miaStartTimerDate?.time ?: System.currentTimeMillis()
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { delivery to (MIA_WAIT_MILLIS - (System.currentTimeMillis() - start)).coerceAtLeast(0L) }
            .takeUntil { (_, remaining) -> remaining <= 0L }
    }
}
