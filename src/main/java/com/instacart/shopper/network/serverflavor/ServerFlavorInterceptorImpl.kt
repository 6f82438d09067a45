/*
 * Sends shopper API requests to the enterprise host when the stored flavor is Enterprise, and
 * learns the flavor from each successful response's X-Server-Flavor header. Requests to other
 * hosts pass through untouched. When the killswitch toggle is on, the stored flavor is cleared and
 * requests go out unchanged.
 */
package com.instacart.shopper.network.serverflavor

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.log.Codeowner_sharedshopper_networkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.NetworkRouletteImpl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reads X-Server-Flavor header and stores the flavor value.
 *
 * Interceptor overrides host with enterprise host when enterprise flavor has been set.
 *
 * Killswitch removes the stored flavor value and makes the interceptor pass-through
 */
internal class ServerFlavorInterceptorImpl(
    private val serverFlavorStore: ServerFlavorStore,
    private val shoppingConfiguration: ShoppingConfiguration,
    private val roulette: NetworkRouletteImpl,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val host = request.url.host
        val shopperApiHost = shoppingConfiguration.shopperApiUri.host

        if (host != shopperApiHost) {
            return chain.proceed(request)
        }

        // This is evaluated on every request, so turning the killswitch on clears the flavor at
        // the next shopper API call.
        if ((roulette.client as RouletteClient).evaluate(FeatureToggle("platform_fulfillment_server_flavors_killswitch"))) {
            serverFlavorStore.serverFlavor = null
            return chain.proceed(request)
        }

        when (serverFlavorStore.serverFlavor) {
            ServerFlavor.Enterprise -> {
                val enterpriseHost = shoppingConfiguration.enterpriseShopperApiUri.host!!
                // Only the host changes; scheme, path and query stay as they were.
                request = request.newBuilder()
                    .url(request.url.newBuilder().host(enterpriseHost).build())
                    .build()
            }

            ServerFlavor.Default,
            null,
            -> {
                // do nothing
            }

        }

        val response = chain.proceed(request)
        // Error responses leave the stored flavor as it is.
        if (response.code >= 400) {
            return response
        }
        val serverFlavorHeaderValue: String? = response.header("X-Server-Flavor")
        val serverFlavor = serverFlavorHeaderValue?.let { ServerFlavor.fromString(it) }
        // An unrecognised header value is logged, and the previous flavor is kept.
        if (serverFlavorHeaderValue != null && serverFlavor == null) {
            val team = Codeowner_sharedshopper_networkimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(UnknownServerFlavorException(serverFlavorHeaderValue))
            return response
        }
        // A missing header gives null here, which clears the stored flavor, so the next request
        // goes to the default host.
        serverFlavorStore.serverFlavor = serverFlavor
        return response
    }
}
