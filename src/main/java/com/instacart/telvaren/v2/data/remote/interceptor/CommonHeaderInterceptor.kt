/*
 * Adds the same headers to every request: a default Accept when none is set, a fixed User-Agent, a
 * fresh request ID, the cached shopper ID, and an Accept-Language list with descending quality
 * values. A feature toggle decides whether one or two Accept values are sent.
 */
package com.instacart.telvaren.v2.data.remote.interceptor

import androidx.core.os.LocaleListCompat
import com.instacart.telvaren.v2.UserAgentProviderImpl
import com.instacart.telvaren.v2.data.remote.OkHttpRouletteImpl
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.locale.LocalesProviderImpl
import java.io.IOException
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

const val HEADER_USER_AGENT = "User-Agent"
const val HEADER_REQUEST_ID = "X-Request-ID"
const val HEADER_SHOPPER_ID = "X-Shopper-ID"
const val HEADER_ACCEPT = "Accept"
const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"

class CommonHeaderInterceptor @Inject constructor(
    private val driverProvider: DriverProvider,
    localesProvider: LocalesProviderImpl,
    private val roulette: OkHttpRouletteImpl,
    userAgentProvider: UserAgentProviderImpl
) : Interceptor {
    /**
     * Computed once, when the interceptor is constructed, and reused for every request.
     */
    private val userAgent = userAgentProvider.userAgent()
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            val requestBuilder = request().newBuilder()
            val acceptHeader = request().header(HEADER_ACCEPT)
            // A caller-supplied Accept header is left as is; the default applies only when the
            // header is missing or blank.
            if (acceptHeader.isNullOrBlank()) {
                if (roulette.client.evaluate(FeatureToggle("ful_mf_android_single_accept_header"))) {
                    requestBuilder.header(HEADER_ACCEPT, "application/json;version=3")
                } else {
                    requestBuilder.header(HEADER_ACCEPT, "application/json")
                    // addHeader appends rather than replaces, so with the toggle off the request
                    // carries two Accept values.
                    requestBuilder.addHeader(HEADER_ACCEPT, "application/json;version=3")
                }
            }
            requestBuilder.header(HEADER_USER_AGENT, userAgent)
            requestBuilder.header(HEADER_REQUEST_ID, UUID.randomUUID().toString())
            val driver = driverProvider.cachedDriver()
            // An empty value is sent when no driver is cached.
            requestBuilder.header(HEADER_SHOPPER_ID, driver?.id?.toString() ?: "")
            // Starting at 1.1 makes the first decrement give 1.0. Two locales, for example, give
            // "en-US;q=1.0, fr-FR;q=0.9", and the clamp stops values going below 0 in long lists.
            var priority = 1.1
            val locales = LocaleListCompat.getDefault().let { locales ->
                (0 until locales.size()).mapNotNull {
                    priority -= 0.1 // Decrease priority
                    if (priority < 0) {
                        priority = 0.0
                    }
                    val locale = locales[it]
                    "${locale!!.toLanguageTag()};q=${String.format(Locale.ROOT, "%.1f", priority)}"
                }.joinToString()
            }
            // If the locale list is empty, the header is set to an empty string.
            requestBuilder.header(HEADER_ACCEPT_LANGUAGE, locales)
            proceed(requestBuilder.build())
        }
    }
}
