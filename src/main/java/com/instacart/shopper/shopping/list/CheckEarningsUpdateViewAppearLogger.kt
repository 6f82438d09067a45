/*
 * Tracks an analytics event when the updated earnings appear, reporting how many milliseconds have
 * passed since picking started.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.analytics.AnalyticsEvent
import io.reactivex.rxjava3.functions.Consumer

class CheckEarningsUpdateViewAppearLogger(
    private val model: ShoppingListViewModel
) : Consumer<Any> {

    override fun accept(state: Any) {
        state as ShoppingListState
        with(model) {
            val now = trueTime.safeNow().time
            // With no pickingStartedAt the start defaults to now, so the delay is 0; with a start
            // of 1000 and now of 4500 the property is "3500".
            val pickingStartedAt = state.pickingStartedAt?.time ?: now
            analyticsApi.track(
                AnalyticsEvent(
                    event = "batch.picking.updated_earnings.view_appear",
                    properties = mapOf(
                        "batch_earnings_show_delay_millis" to (now - pickingStartedAt).toString()
                    )
                )
            )
        }
    }
}
