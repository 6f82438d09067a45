/*
 * Wraps three earnings endpoint calls as Flowables and maps each response wrapper to its data
 * payload. The class holds nothing but the endpoint, so the calls can run in any order and on any
 * number of subscribers.
 */
package com.instacart.shopper.earnings.endpoint

import com.instacart.shopper.earnings.endpoint.models.ISEarningsBalance
import com.instacart.shopper.earnings.endpoint.models.ISPreviousWeeklyEarning
import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarningsInfo
import com.instacart.shopper.earnings.endpoint.retrofit.EarningsEndpoint
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * The earnings endpoint's balance, previous weeks and week, each unwrapped from its result. A
 * result without data fails the stream.
 */
class EarningsRepoApiImpl(
    @JvmField val earningsEndpoint: EarningsEndpoint
) {
    /**
     * The endpoint gives an Observable here, so it is converted first. LATEST keeps only the
     * newest undelivered item when the subscriber falls behind.
     */
    fun getEarningsBalance(): Flowable<ISEarningsBalance> =
        earningsEndpoint.getEarningsBalance()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it.data!! }

    /**
     * If data is null, `!!` throws NullPointerException inside map, and RxJava passes it to
     * subscribers as onError.
     */
    fun earningsPrevious(priorToDate: String, numOfWeeksToFetch: Int): Flowable<ISPreviousWeeklyEarning> =
        earningsEndpoint.earningsPrevious(priorToDate, numOfWeeksToFetch).map { it.data!! }

    fun fetchEarningsWeek(dateRange: String): Flowable<ISWeeklyEarningsInfo> =
        earningsEndpoint.earningsWeek(dateRange).map { it.data!! }
}
