/*
 * Loads a shopper's day summary and turns it into screen content. The end-of-day path calls the
 * summaries service in a coroutine on the IO dispatcher and bridges the result to an RxJava
 * Single. The historical path uses the REST endpoint and maps the result through
 * MetricsRepoImplGetHistoricalSummary1. Both paths build a new transformer from the factory, bound
 * to the caller's event callback.
 */
package com.instacart.shopper.metrics

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.metrics.summary.SummaryDetailContent
import com.instacart.shopper.metrics.summary.SummaryDetailEvent
import com.instacart.shopper.metrics.summary.SummaryDetailTransformer
import com.instacart.shopper.network.dataOrError

import instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.GetEodSummaryRequest
import instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.SummariesServiceApi

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class MetricsRepoImpl constructor(
    val endpoint: MetricsEndpoint,
    val summariesServiceApi: SummariesServiceApi,
    val ioCoroutineDispatcher: CoroutineDispatcher,
    val transformerFactory: SummaryDetailTransformer.Factory,
) {

    fun getEndOfDaySummary(
        date: String?,
        events: (SummaryDetailEvent) -> Unit
    ): Single<SummaryDetailContent> {
        // A null date is sent as an empty string.
        val requestDate = date ?: ""
        return rxSingle(ioCoroutineDispatcher) {
            val response = summariesServiceApi.GetEodSummary(
                GetEodSummaryRequest(requestDate)
            )
            // If the response has no daily_summary, this line throws and the Single fails.
            val summary = response.daily_summary!!
            // The transformer is created inside the block, so each subscription gets its own.
            val transformer = transformerFactory.create(events)
            transformer.transform(summary)
        }.retryExponential(1)
    }

    /**
     * One past day's summary from the REST endpoint, turned into the same screen content as the
     * end-of-day path.
     */
    fun getHistoricalSummary(
        date: String,
        events: (SummaryDetailEvent) -> Unit
    ): Single<SummaryDetailContent> =
        endpoint.historicalSummary(date)
            .dataOrError()
            .map(MetricsRepoImplGetHistoricalSummary1(this, events))
}
