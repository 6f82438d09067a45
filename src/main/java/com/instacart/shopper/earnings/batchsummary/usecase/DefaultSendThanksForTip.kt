/*
 * Sends the tip-thanks request for a batch and exposes it as a stream that only completes or
 * fails, never carrying a summary result.
 */
package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.earnings.endpoint.retrofit.EarningsEndpoint
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Observable
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummaryResult

/**
 * The id is sent as the request's path value in string form, with the delivery ids under the
 * "delivery_ids" body key.
 */
class DefaultSendThanksForTip(
    val id: Long,
    val earningsEndpoint: EarningsEndpoint,
    val ioScheduler: Scheduler
) {
    /**
     * Thanks the customers of these deliveries for their tips; the request gives no result.
     */
    fun send(deliveryIds: List<String>): Observable<EarningsBatchSummaryResult> =
        earningsEndpoint.sendThanks(id.toString(), mapOf("delivery_ids" to deliveryIds))
            .subscribeOn(ioScheduler)
            .ignoreElements()
            .toObservable()
}
