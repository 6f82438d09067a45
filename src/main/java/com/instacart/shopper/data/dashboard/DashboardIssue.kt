/*
 * Holds a dashboard issue's title and its start time, both required strings from JSON.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardIssue(
    @Json(name = "title") val title: String,
    @Json(name = "started_at") val startedAt: String
)
