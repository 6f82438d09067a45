/*
 * Sends passkey login analytics. Most events are built by AssertionAnalyticsImpl from a screen,
 * auth type and action string, while clicks and dismissals are plain UI events named from the
 * screen's uiEvent.
 */
package com.instacart.shopper.login.utils

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class PasskeyAnalyticsImpl(
    val analyticsApi: AnalyticsApi,
) {
    private val delegate = AssertionAnalyticsImpl(analyticsApi)

    fun failure(
        screen: Screen,
        errorType: AuthType,
        userId: Boolean?,
    ) {
        // Unlike track, failure passes userId to the event builder instead of null.
        val event = delegate.event(errorType, screen, "failure", userId)
        delegate.analyticsApi.track(event)
    }

    fun started(screen: Screen, authType: AuthType) = track(screen, authType, "started")

    fun success(screen: Screen, authType: AuthType) = track(screen, authType, "success")

    /**
     * The assertion variants send the same "started" and "success" actions as started and success.
     */
    fun assertionStarted(screen: Screen, authType: AuthType) = track(screen, authType, "started")

    fun assertionSucceeded(screen: Screen, authType: AuthType) = track(screen, authType, "success")

    fun clicked(screen: Screen) =
        analyticsApi.track(AnalyticsEvent(screen.uiEvent, "login_with_passkey_clicked"))

    fun dismissed(screen: Screen) =
        analyticsApi.track(AnalyticsEvent(screen.uiEvent, "login_with_passkey_dismissed"))

    private fun track(screen: Screen, authType: AuthType, action: String) =
        analyticsApi.track(delegate.event(authType, screen, action, null))
}
