package com.instacart.shopper.notification

import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.log.Codeowner_sharedshopper_notificationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route

class DefaultPushRenderer(
    private val app: Application,
    private val helper: PushNotificationHelper,
    private val intentProvider: DefaultIntentProvider
) : PushRenderer {

    /**
     * Every payload entry is copied into the intent extras. With no "url" the route is Home. A
     * referral-history payload routes to the parsed deep link, and any other payload routes to the
     * url as given.
     */
    fun getTargetIntent(map: Map<String, String>): Intent {
        val intent = Intent()
        val data = BundleExt.toBundle(map)
        intent.putExtras(data)
        val url = map["url"]
        val route = when {
            url == null -> {
                Route.Home()
            }
            // The check reads the bundle form of the payload, not the map.
            helper.isReferralHistory(data) -> {
                val deeplink = helper.parseReferralHistory(url, intent)
                Route.DeepLink(deeplink)
            }
            else -> Route.DeepLink(url)
        }
        val team: Team? = Codeowner_sharedshopper_notificationimpl.CODEOWNER
        // The `!!` throws if a non-null team has no entry in teamTimberLoggers.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("Push route: ${route.routeUri}")
        return intentProvider.intentFor(route)
    }

    /**
     * Missing url, type or push id are stored as null. "started_from_push_key" is always true.
     */
    fun getNotificationBundle(map: Map<String, String>): Bundle {
        val url = map["url"]
        val type = helper.pushType(map)
        val pushId = helper.shopperPushId(map)
        val bundle = Bundle()
        bundle.putString("routing_url", url)
        bundle.putString("type", type)
        bundle.putString("instacart_push_id", pushId)
        bundle.putBoolean("started_from_push_key", true)
        return bundle
    }
}
