/*
 * Inspects each unsuccessful response and posts app-wide events for some status codes. A 401
 * triggers a logout unless the decoded path is allow-listed, a 402 asks for an app upgrade with
 * any error content from the body, and a 409 posts a nuke event unless the encoded path matches an
 * allow-listed template. 403, 404, 429 and other codes post nothing. The response is returned in
 * every case, so callers still handle the error themselves.
 */
package com.instacart.telvaren.v2.data.remote.interceptor

import com.instacart.telvaren.v2.ISApplication
import com.instacart.shopper.api.ext.errorContent
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.picking_jobs.R
import okhttp3.Interceptor
import okhttp3.Response

class NetworkErrorsInterceptor(
    val app: ISApplication,
    val pushNotifications: PushNotificationHelper
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (!response.isSuccessful) {
            val httpUrl = request.url
            when (response.code) {
                401 -> {
                    // Rebuilds the decoded path, e.g. segments [oauth, token.json] give
                    // /oauth/token.json, which is compared exactly against the list; the query
                    // string is not part of it.
                    val fullPath = httpUrl.pathSegments.joinToString("/", prefix = "/")
                    if (fullPath !in ENDPOINT_401_ALLOW_LIST) {
                        pushNotifications.postEvent(PushNotificationEvent.Logout(false, null))
                    }
                }

                402 -> {
                    pushNotifications.postEvent(
                        PushNotificationEvent.AppUpgradeRequired(
                            errorContent = response.body?.errorContent()
                        )
                    )
                }
                403, 404 -> {
                    // Compared with the whole URL string, scheme and host included.
                    if (httpUrl.toString() in ENDPOINT_403_404_ALLOW_LIST) {
                        return response
                    }
                }

                429 -> {
                    // Throttled responses are ignored.
                }

                409 -> {
                    val encodedPath = httpUrl.encodedPath
                    val isAllowed = ENDPOINT_409_ALLOW_LIST.any {
                        // Each template's {...} placeholder becomes \d+ and the whole encoded path
                        // must match, e.g. /order_deliveries/42/checkout_process.json is allowed
                        // while /order_deliveries/abc/checkout_process.json is not.
                        encodedPath.matches(it.replace(Regex("\\{.+\\}"), "\\\\d+").toRegex())
                    }
                    if (!isAllowed) {
                        // Falls back to a localized refresh-required message when the body yields
                        // no error content.
                        val errorContent = response.body?.errorContent() ?: ISErrorContent(app.resources.getString(R.string.is_refresh_required))
                        pushNotifications.postNukeEvent(errorContent, "NetworkError ${response.code}")
                    }
                }
            }
        }

        return response
    }

    companion object {
        /**
         * Decoded paths whose 401 does not force a logout.
         */
        val ENDPOINT_401_ALLOW_LIST = listOf(
            "/oauth/token.json",
            "/rpc/instacart.fulfillment.public_apis.lfw.geo_level_experiments.v1.GeoLevelExperimentsService/GetGeoLevelExperiments",
            "/rpc/instacart.fulfillment.public_apis.lfw.diagnostic.v1.DiagnosticToolService/GetDeviceStatusConfig",
            "/rpc/instacart.fulfillment.public_apis.privacy_preference_choices.v1.PrivacyPreferencesService/UpdateOptOutPrivacyPreference",
            "/driver/completed_orientations.json",
            "/me.json",
            "/bug_reports.json",
        )

        /**
         * Path templates in which {...} stands for one numeric segment.
         */
        val ENDPOINT_409_ALLOW_LIST = listOf(
            "/order_deliveries/{id}/checkout_process.json",
            "/rpc/instacart.fulfillment.public_apis.work_details.batch_offer_exclusivity.v1.BatchOfferExclusivityService/LockBatchOffer",
        )

        /**
         * Full URLs whose 403 or 404 responses return early.
         */
        val ENDPOINT_403_404_ALLOW_LIST = listOf(
            "https://cdn1.example/cm/t.json",
            "https://cdn1.example/cm/t.t.json",
            "https://cdn1.example/oc/o.json",
            "https://cdn1.example/oc/o.o.json",
            "https://cdn2.example/ic.json",
            "https://cdn3.example/ic.json",
        )
    }
}
