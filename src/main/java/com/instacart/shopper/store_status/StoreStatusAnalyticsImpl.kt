package com.instacart.shopper.store_status

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class StoreStatusAnalyticsImpl(internal val analytics: AnalyticsApi) {

    /**
     * Tracks a click on order details
     *
     * // Created events:
     * - `partner_pick.manager_orders.order_details_click`
     *
     * @param deliveryId The ID of the delivery.
     * @param state The state of the delivery.
     * @param hasIssues A boolean indicating whether the delivery has any issues.
     */
    fun trackOrderDetailsClick(deliveryId: Long, state: String, hasIssues: Boolean) {
        // The KDoc names this event as the first two strings joined by a dot; keep both in step
        // when renaming.
        val event = AnalyticsEvent(
            "partner_pick.manager_orders",
            "order_details_click",
            mapOf(
                "delivery_id" to deliveryId,
                "state" to state,
                "has_issues" to hasIssues
            )
        )
        // Property keys are snake_case, matching the fields sent for the other store status
        // events.
        analytics.track(event)
    }


    /**
     * Tracks an edit staging event.
     *
     * // Created events:
     * - `partner_pick.manager_order_details.edit_staging`
     *
     * @param deliveryId The ID of the delivery.
     * @param className The class name sent with the event.
     */
    fun trackEditStaging(deliveryId: Long, className: String) {
        // Same layout as the order details click: group, action, then properties keyed by
        // snake_case names.
        val event = AnalyticsEvent(
            "partner_pick.manager_order_details",
            "edit_staging",
            mapOf(
                "delivery_id" to deliveryId,
                "class_name" to className
            )
        )
        analytics.track(event)
    }
}
