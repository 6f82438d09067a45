/*
 * Reacts to a notification tap that opened a deeplink. When the intent carries the
 * started-from-push flag, it sends an opened analytics event with the push id, type and URL, and
 * runs every injected click side effect with the same intent. It then asks the server to record
 * the open time for that push id. The server call runs on the IO scheduler with up to three
 * exponential retries and only logs failures, so callback returns without waiting for it.
 */
package com.instacart.shopper.notification

import android.content.Intent

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventPushNotificationResponded
import com.instacart.shopper.analytics.structured.StructuredPushResponseAction
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.ext.toStringServerFormat
import com.instacart.shopper.log.Codeowner_sharedshopper_notificationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DeeplinkCallback

import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class OnClickNotificationDeeplinkCallback(
    private val sideEffects: ImmutableSet<NotificationClickSideEffect>,
    private val pushNotificationRepo: PushNotificationRepoImpl,
    private val analyticsApi: AnalyticsApi
) : DeeplinkCallback {

    override fun callback(intent: Intent) {
        // Intents not launched from a push are ignored, so other deeplinks produce no analytics or
        // server call; a missing extra counts as false.
        if (!intent.getBooleanExtra("started_from_push_key", false)) return

        val pushType = intent.getStringExtra("type")
        val shopperPushId = intent.getStringExtra("instacart_push_id")
        val shopperPushDeeplink = intent.getStringExtra("url")

        analyticsApi.trackEvent(
            StructuredEventPushNotificationResponded(
                pushId = shopperPushId,
                pushType = pushType,
                pushUrl = shopperPushDeeplink,
                pushResponseAction = StructuredPushResponseAction.OPENED,
            )
        )

        // Side effects run after the analytics event and before the server call, in the set's
        // iteration order, each receiving the unmodified intent.
        sideEffects.forEach {
            it.onClick(intent)
        }

        // Without a push id the open can't be addressed on the server, so it is only logged; the
        // analytics event above was still sent, with a null id.
        if (shopperPushId != null) {
            with(pushNotificationRepo) {
                // The open time comes from the repo's trueTime clock, not the device clock, and is
                // formatted for the server.
                val params: Map<String, Any> = mapOf("opened_at" to trueTime.safeNow().toStringServerFormat())
                pushNotificationEndpoint.postShopperPushesOpen(shopperPushId, params)
                    .retryExponential(3)
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = { notificationLogger().d(it, "issue logging opened push notification") },
                    )
            }
        } else {
            notificationLogger().d("could not post shopper push opened, shopperPushId == null")
        }
    }
}

// Uses the code owner's team logger when one is set, otherwise the default Timber logger.
private fun notificationLogger(): Logger {
    val team: Team? = Codeowner_sharedshopper_notificationimpl.CODEOWNER
    return if (team != null) {
        teamTimberLoggers[team]!!
    } else {
        TimberLogger
    }
}
