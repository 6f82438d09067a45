/*
 * Wraps AnalyticsApi with fixed-action helpers for button taps, screen appearance and screen
 * disappearance. Each helper forwards to trackUnfoundFlowAction with its own action constant.
 */
package com.instacart.shopper.unfound.flow.analytics

import com.instacart.shopper.analytics.AnalyticsApi

class UnfoundFlowCoreAnalyticsImpl(
    internal val analyticsApi: AnalyticsApi,
) {

    fun trackButtonTap(itemId: AnalyticsItemIdentifier, location: String) {
        analyticsApi.trackUnfoundFlowAction(itemId, location, UnfoundFlowAction.BUTTON_TAP, null)
    }

    /**
     * Only the appear event carries items; the tap and disappear helpers always send null.
     */
    fun trackScreenAppear(itemId: AnalyticsItemIdentifier, location: String, items: List<UnfoundFlowItem>?) {
        analyticsApi.trackUnfoundFlowAction(itemId, location, UnfoundFlowAction.VIEW_APPEAR, items)
    }

    fun trackScreenDisappear(itemId: AnalyticsItemIdentifier, location: String) {
        analyticsApi.trackUnfoundFlowAction(itemId, location, UnfoundFlowAction.VIEW_DISAPPEAR, null)
    }
}
