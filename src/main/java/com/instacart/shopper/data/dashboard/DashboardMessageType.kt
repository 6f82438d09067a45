/*
 * Maps message type names from JSON to constants; only the two break types carry a non-null event
 * string.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json

enum class DashboardMessageType(val event: String? = null) {
    @Json(name = "chat")
    CHAT,
    @Json(name = "inbox")
    INBOX,
    @Json(name = "start_break")
    START_BREAK(event = "partner_pick_start_break_opened"),
    @Json(name = "current_break")
    CURRENT_BREAK(event = "partner_pick_current_break_opened")
}
