/*
 * Holds attendance point figures read from JSON by Moshi; every field is nullable, so an absent or
 * null key simply leaves that property null.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttendanceStatus(
    @Json(name = "total_points") val totalPoints: Int?,
    @Json(name = "current_points") val currentPoints: Int?,
    @Json(name = "points_at_risk") val pointsAtRisk: Int?,
    @Json(name = "recovery_period") val recoveryPeriodInDays: Int?
)
