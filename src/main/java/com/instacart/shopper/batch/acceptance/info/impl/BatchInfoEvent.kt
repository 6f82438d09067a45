/*
 * Lists the inputs passed to the view model's processInput: loading, toggling a section by index,
 * pill clicks, showing and clearing errors, navigation and analytics tracking. Most constructors
 * are internal to this module, but ClearError, Navigate and TrackAnalytics can be built anywhere.
 */
package com.instacart.shopper.batch.acceptance.info.impl

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class BatchInfoEvent : MviEvent() {
    @kotlin.ConsistentCopyVisibility
    data class LoadScreen internal constructor(val withDelay: Boolean = false) : BatchInfoEvent()

    @kotlin.ConsistentCopyVisibility
    data class ToggleSection internal constructor(val index: Int): BatchInfoEvent()

    data class OrderItemPillClicked internal constructor(val key: Any) : BatchInfoEvent()

    data class ShowError internal constructor(val throwable: Throwable) : BatchInfoEvent()

    /**
     * A plain class, so two ClearError instances never compare equal.
     */
    class ClearError : BatchInfoEvent()

    data class Navigate(val route: Route.DeepLink) : BatchInfoEvent()

    data class TrackAnalytics(val event: AnalyticsEvent) : BatchInfoEvent()
}
