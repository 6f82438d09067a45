/*
 * Describes a dashboard message icon: optional title and badge text, plus a required message type
 * and deeplink string.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardMessageIcon(
    @Json(name = "title") val title: String? = null,
    @Json(name = "badge_text") val badgeText: String? = null,
    @Json(name = "type") val type: DashboardMessageType,
    @Json(name = "deeplink") val deeplink: String
)
