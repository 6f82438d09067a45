package com.instacart.shopper.shopping.list

internal class TrackUpdatedEarningsViewDisappear(private val activity: ShoppingListActivity) : () -> Unit {
    override fun invoke() {
        // Sends one fixed event name on every call, with no deduplication.
        activity.analyticsApi.track("batch.picking.updated_earnings.view_disappear")
    }
}
