package com.instacart.shopper.login.utils

import com.instabug.chat.d
import com.instacart.shopper.analytics.AnalyticsApi

class PasskeyAnalyticsImpl(
    private val analyticsApi: AnalyticsApi,
) {
    private val delegate = AssertionAnalyticsImpl(analyticsApi)

    /**
     * Builds a "failure" event for the screen and error type, then tracks it.
     */
    fun failure(
        screen: Screen,
        errorType: d,
        userId: Boolean?,
    ) {
        val event = delegate.event(errorType, screen, "failure", userId)
        delegate.analyticsApi.track(event)
    }
}
