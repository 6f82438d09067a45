/*
 * Holds one availability time span: start and end dates plus four flags that default to false for
 * available and busyHour and true for availableAsStart and availableAsEnd.
 */
package com.instacart.shopper.data.schedule.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
class ISAvailabilityHour(
    @Json(name = "starts_at") val startsAt: Date,
    @Json(name = "ends_at") val endsAt: Date,
    @Json(name = "available") val available: Boolean = false,
    @Json(name = "busy_hour") val busyHour: Boolean = false,
    @Json(name = "available_as_start") val availableAsStart: Boolean = true,
    @Json(name = "available_as_end") val availableAsEnd: Boolean = true,
) : Serializable
