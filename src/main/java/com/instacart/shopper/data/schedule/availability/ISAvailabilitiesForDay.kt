/*
 * Holds one day's availability hours and zones, read from JSON keys of the same names, defaulting
 * to no day and empty lists, and can be Java-serialized.
 */
package com.instacart.shopper.data.schedule.availability

import com.instacart.shopper.data.driver.ISZone
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISAvailabilitiesForDay(
  @Json(name = "day")
  val day: Date? = null,

  @Json(name = "availabilities")
  val availabilities: List<ISAvailabilityHour> = emptyList(),

  @Json(name = "zones")
  val zones: List<ISZone> = emptyList()
) : Serializable
