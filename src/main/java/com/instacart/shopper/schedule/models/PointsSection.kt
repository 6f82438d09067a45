/*
 * Pairs optional description text with a required, non-null list of TitleDescriptionPoints
 * entries, mapped by Moshi.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsSection(
    @Json(name="description") val description: String?,
    @Json(name="event_types") val eventTypes: List<TitleDescriptionPoints>
)
