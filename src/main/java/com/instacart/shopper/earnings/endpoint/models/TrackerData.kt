/*
 * Holds the tracker list plus an optional promo completion banner and orientation tooltip; every
 * property has a default, so nothing is required.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackerData(
    @Json(name = "trackers") val trackers: List<Tracker> = emptyList(),
    @Json(name = "promo_completion_banner") val promoCompletionBanner: PromoCompletionBanner? = null,
    @Json(name = "orientation_tooltip") val orientationTooltip: String? = null,
)
