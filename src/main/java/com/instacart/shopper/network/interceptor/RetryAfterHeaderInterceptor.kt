package com.instacart.shopper.network.interceptor

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.ext.add
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

internal class RetryAfterHeaderInterceptor(
    private val trueTime: ISTrueTimeImpl
) : Interceptor {

    // Earliest time at which each URL may be requested again.
    private val retryAfterCache: MutableMap<HttpUrl, Date> = ConcurrentHashMap()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url
        // Keyed by the full URL, so the same path with a different query string is not blocked.
        val nextRetryDate = retryAfterCache[url]
        val now = trueTime.safeNow()
        if (nextRetryDate != null) {
            // While a wait is pending, the request fails without reaching the server. For example,
            // 2500 ms left reports 2 seconds.
            if (nextRetryDate > now) {
                throw RetryAfterHeaderException(
                    url,
                    TimeUnit.MILLISECONDS.toSeconds(nextRetryDate.time - now.time).toInt(),
                )
            } else {
                // An expired entry is dropped, unless another request has replaced it meanwhile,
                // and the request proceeds.
                retryAfterCache.remove(url, nextRetryDate)
            }
        }
        val response = chain.proceed(originalRequest)
        // A header value that is not an integer is ignored.
        val retryAfterSeconds = response.headers["retry-after"]?.toIntOrNull()
        if (retryAfterSeconds != null) {
            response.close()
            val exception = RetryAfterHeaderException(url, retryAfterSeconds)
            // The deadline counts from the time read before the request was sent, not from when
            // the response arrived.
            retryAfterCache[url] = now.add(Calendar.SECOND, retryAfterSeconds)
            throw exception
        } else {
            return response
        }
    }
}
