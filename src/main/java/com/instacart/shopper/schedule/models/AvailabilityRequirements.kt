/*
 * Holds availability minimums read from JSON; all three properties are non-null, so the adapter
 * rejects any object where one is missing or null.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityRequirements(
    @Json(name = "total_min") val totalMin: Int,
    @Json(name = "priority_days_min") val priorityDaysMin: Int,
    @Json(name = "priority_days") val priorityDays: List<Int>
)
