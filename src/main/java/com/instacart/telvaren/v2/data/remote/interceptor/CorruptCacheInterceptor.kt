package com.instacart.telvaren.v2.data.remote.interceptor

import com.instacart.shopper.log.TimberLogger
import java.io.IOException
import javax.inject.Inject
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Recovery mechanism in case cache ever gets corrupt
 */
class CorruptCacheInterceptor @Inject constructor(private val cache: Cache) : Interceptor {

    /**
     * An IllegalArgumentException from the chain is treated as cache corruption. The whole cache
     * is cleared and the request is retried.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            val request = request()
            try {
                proceed(request)
            } catch (error: IllegalArgumentException) {
                TimberLogger.w(error, "Cache corrupt for url: ${request.url}")

                // Drops every cache entry under the disk cache's lock
                cache.evictAll()
                // Retried only once. If this attempt throws, the exception reaches the caller.
                proceed(request)
            }
        }
    }
}
