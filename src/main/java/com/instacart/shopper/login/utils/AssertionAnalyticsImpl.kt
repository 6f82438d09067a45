package com.instacart.shopper.login.utils

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

/**
 * Builds the authentication events: the screen's assertion event with the step as its action, and
 * the login method's provider and auth source as properties.
 */
internal class AssertionAnalyticsImpl(val analyticsApi: AnalyticsApi) {
    fun event(authType: AuthType, screen: Screen, action: String, userId: Boolean?): AnalyticsEvent =
        AnalyticsEvent(
            screen.assertionEvent,
            action,
            buildMap {
                put("provider", authType.provider)
                put("auth_source", authType.authSource)
                userId?.let { put("user_id", it) }
            },
        )
}
