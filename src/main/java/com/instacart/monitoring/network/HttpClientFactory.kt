package com.instacart.monitoring.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.HttpStatusCode
import java.io.IOException
import java.nio.channels.UnresolvedAddressException

/**
 * Factory for creating configured Ktor HTTP client.
 */
internal object HttpClientFactory {
    /**
     * Creates a configured HTTP client with:
     * - the OkHttp engine (bodies are encoded with [ProtoBufConfig.default] by [MetricsNetworkApi])
     * - Logging disabled (LogLevel.NONE)
     * - Retries on server errors, timeouts, rate limiting and I/O failures
     *
     * @return Configured Ktor HTTP client
     */
    @JvmStatic
    fun create(): HttpClient {
        return HttpClient(OkHttp) {
            install(Logging) {
                level = LogLevel.NONE
            }
            install(HttpRequestRetry) {
                // Up to three retries after the first attempt, so at most four requests per call.
                maxRetries = 3
                // Only 5xx, 408 and 429 responses are retried; other non-2xx responses return
                // after the first attempt.
                retryIf { _, response ->
                    response.status.value in 500..599 || 
                        response.status == HttpStatusCode.RequestTimeout ||
                        response.status == HttpStatusCode.TooManyRequests
                }
                // Any other exception type is not retried and propagates at once.
                retryOnExceptionIf { _, cause ->
                    cause is IOException || cause is UnresolvedAddressException
                }
                exponentialDelay()
                // Runs only before a retry, so the first request carries no retry-count header.
                modifyRequest { request ->
                    // Add retry count header
                    request.headers.append("x-retry-count", retryCount.toString())
                }
            }
        }
    }
}
