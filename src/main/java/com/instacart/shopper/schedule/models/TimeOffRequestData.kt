/*
 * Holds a time-off request's optional title, description, and start and end instants, keyed in
 * snake case for JSON.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TimeOffRequestData(
  @Json(name = "title") val title: String?,
  @Json(name = "description") val description: String?,
  @Json(name = "starts_at") val startsAt: Date?,
  @Json(name = "ends_at") val endsAt: Date?
)
