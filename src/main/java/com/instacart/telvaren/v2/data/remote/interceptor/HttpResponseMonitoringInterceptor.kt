/*
 * Times each call through the rest of the chain and reports the latency, in milliseconds, as a
 * timing metric with an http_code tag. A response reports under its status bucket, while an
 * IOException reports as transport_error and is then rethrown.
 */
package com.instacart.telvaren.v2.data.remote.interceptor

import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.client.monitoring.ClientMonitoringRouletteImpl
import com.instacart.shopper.client.monitoring.MetricTags
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Emits `app.http_response_latency` (ms) tagged by `http_code` bucket
 * (2xx/3xx, 4xx, 5xx, or `transport_error`) for every outbound HTTP call. Non-bucketed codes are
 * not published. Nothing is emitted while the metric is disabled in [ClientMonitoringRouletteImpl].
 */
class HttpResponseMonitoringInterceptor(
    val clientMonitoringApi: ClientMonitoringApi,
    val clientMonitoringRoulette: ClientMonitoringRouletteImpl,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Wall-clock start; the measured span covers every later interceptor and the network round
        // trip.
        val t0 = System.currentTimeMillis()
        return try {
            val response = chain.proceed(chain.request())

            val latencyMs = System.currentTimeMillis() - t0
            if (!clientMonitoringRoulette.isHttpResponseLatencyMetricDisabled()) {
                // Example: 302 maps to 2xx_or_3xx and 404 to 4xx; a 1xx or any code above 599
                // gives null, so no metric is sent.
                val bucket = when (response.code) {
                    in 200..399 -> "2xx_or_3xx"
                    in 400..499 -> "4xx"
                    in 500..599 -> "5xx"
                    else -> null
                }
                bucket?.let {
                    val tags = MetricTags()
                    tags.storage.put("http_code", it)
                    clientMonitoringApi.timing("app.http_response_latency", latencyMs.toInt(), tags)
                }
            }

            response
        } catch (e: IOException) {
            // Only IOException is timed here; any other exception leaves the method without a
            // metric.
            val latencyMs = System.currentTimeMillis() - t0
            if (!clientMonitoringRoulette.isHttpResponseLatencyMetricDisabled()) {
                val tags = MetricTags()
                tags.storage.put("http_code", "transport_error")
                clientMonitoringApi.timing(
                    "app.http_response_latency",
                    latencyMs.toInt(),
                    tags,
                )
            }
            // Rethrown so the caller still sees the transport failure.
            throw e
        }
    }

}
