/*
 * When invoked, sends the batch picking updated-earnings view-disappear analytics event through
 * the activity's analytics API.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.analytics.AnalyticsEvent

internal class TrackUpdatedEarningsViewDisappear(private val activity: ShoppingListActivity) : () -> Unit {
    override fun invoke() {
        activity.analyticsApi.track(AnalyticsEvent("batch.picking.updated_earnings.view_disappear"))
    }
}
