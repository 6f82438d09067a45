/*
 * Handles incoming push payloads for the LFW positioning guarantee. handlePush first asks the
 * notification helper whether the payload is of this kind, and if not it returns false at once
 * without tracking anything. Otherwise it logs a notification_received analytics event with the
 * raw payload as properties. It then returns the skip filter's decision for that payload.
 */
package com.instacart.shopper.guarantee.offer

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.guarantee.offer.analytics.GuaranteeOfferAnalyticsImpl
import com.instacart.shopper.lfw.LfwShowPushFilterImpl
import com.instacart.shopper.notification.PushHandler
import com.instacart.shopper.notification.PushNotificationHelper

import io.reactivex.rxjava3.core.Single

class PositioningGuaranteeLfwGoOnlinePushHandler(
    private val helper: PushNotificationHelper,
    private val lfwScreenPushSkipFilter: LfwShowPushFilterImpl,
    private val analytics: GuaranteeOfferAnalyticsImpl,
) : PushHandler {

    override fun handlePush(data: Map<String, String>, screenIsVisible: Boolean): Single<Boolean> {
        if (!helper.isLfwPositioningGuarantee(data)) {
            return Single.just(false)
        }

        (analytics.analyticsApi as AnalyticsApi).track(
            AnalyticsEvent("positioning_guarantee", "notification_received", properties = data)
        )
        // The result depends only on the filter's answer for this payload; screenIsVisible plays
        // no part in it.
        return Single.just(lfwScreenPushSkipFilter.shouldSkipLfwPush(data))
    }
    
}
