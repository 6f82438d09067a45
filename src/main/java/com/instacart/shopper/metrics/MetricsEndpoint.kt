/*
 * Retrofit interface for the metrics REST endpoints, returning wrapped results as RxJava Singles.
 */
package com.instacart.shopper.metrics

import com.instacart.shopper.metrics.summary.HistoricalSummaries
import com.instacart.shopper.metrics.summary.HistoricalSummary
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface MetricsEndpoint {

    @GET("metrics/historical_summaries")
    fun historicalSummaries(): Single<ISResultData<HistoricalSummaries>>

    /**
     * The date fills the URL path segment; Retrofit throws when building the request if this path
     * value is null.
     */
    @GET("metrics/historical_summary/{date}")
    fun historicalSummary(@Path("date") date: String?): Single<ISResultData<HistoricalSummary>>
}
