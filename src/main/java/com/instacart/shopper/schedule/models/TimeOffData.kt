/*
 * Holds an optional summary row and an optional list of upcoming time-off rows, under the keys
 * summary and upcoming.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeOffData(
  @Json(name = "summary") val summary: RowWithInfo?,
  @Json(name = "upcoming") val upcoming: List<TimeOffRow>?
)
