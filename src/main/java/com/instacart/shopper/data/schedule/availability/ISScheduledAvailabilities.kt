/*
 * Holds a list of scheduled availability days, optional settings, and current and required hour
 * totals, both overall and for weekends. Every field has a default, so an instance can be built
 * with no arguments.
 */
package com.instacart.shopper.data.schedule.availability

import com.instacart.shopper.data.schedule.ISSettings
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISScheduledAvailabilities(
    @Json(name = "days") val days: List<ISScheduledAvailabilityDay> = emptyList(),
    @Json(name = "settings") val settings: ISSettings? = null,
    @Json(name = "current_total_hours") val currentTotalHours: Int = 0,
    @Json(name = "required_total_hours") val requiredTotalHours: Int = 0,
    @Json(name = "current_weekend_hours") val currentWeekendHours: Int = 0,
    @Json(name = "required_weekend_hours") val requiredWeekendHours: Int = 0
) : Serializable
