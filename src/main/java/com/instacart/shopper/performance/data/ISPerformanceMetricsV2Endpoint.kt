/*
 * Declares the Retrofit GET calls for speed metrics: one returns the speed screen data, the other
 * a list of ISBatch, each wrapped in ISResultData and emitted once through a Single.
 */
package com.instacart.shopper.performance.data

import android.annotation.SuppressLint
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.performance.legacy.ISPerfMetricsScreenData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

@SuppressLint("RESTUsage")
interface ISPerformanceMetricsV2Endpoint {
    @GET("/metrics/speed")
    fun getMetricsSpeed(): Single<ISResultData<ISPerfMetricsScreenData>>

    @GET("/metrics/speed_detail")
    fun metricsSpeedDetail(): Single<ISResultData<List<ISBatch>>>
}
