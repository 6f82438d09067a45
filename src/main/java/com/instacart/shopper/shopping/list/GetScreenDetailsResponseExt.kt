/*
 * Derives the replacement timer variant from the picking screen response. It returns V3 or V2 only
 * when the timer toggle is on and every delivery is neither Rx nor limited-engagement, and
 * DISABLED otherwise.
 */
package com.instacart.shopper.shopping.list

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse

internal fun GetScreenDetailsResponse.mapReplacementTimerVariant(): ReplacementTimerVariant {
    // A missing picking_options or customer counts as true and so disqualifies the delivery, while
    // an empty delivery list passes.
    val allOrdersSupportReplacementTimer = picking_order_deliveries.all { delivery ->
        val isRxDelivery = delivery.picking_options?.is_rx_delivery ?: true
        val limitedEngagement = delivery.customer?.limited_customer_engagement ?: true
        !isRxDelivery && !limitedEngagement
    }

    val toggleEnabled = replacement_timer_options?.is_enabled ?: false

    val isV3RedesignEnabled = replacement_timer_options?.v3_redesign_enabled ?: false

    val shouldDisableSwipeRight = allOrdersSupportReplacementTimer && toggleEnabled

    return when {
        shouldDisableSwipeRight && isV3RedesignEnabled -> ReplacementTimerVariant.V3_ENABLED
        shouldDisableSwipeRight -> ReplacementTimerVariant.V2_ENABLED
        else -> ReplacementTimerVariant.DISABLED
    }
}
