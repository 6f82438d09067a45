/*
 * Moshi model holding the "icons" array; its generated adapter throws when the list is null or
 * absent.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardMessageIcons(
        @Json(name = "icons") val icons: List<DashboardMessageIcon>
)
