/*
 * Holds two optional cards, time_off_card and sick_days_card, each parsed by its own nested
 * adapter.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeOffPageData(
  @Json(name = "time_off_card") val timeOffCard: TimeOffData?,
  @Json(name = "sick_days_card") val sickDaysCard: SickDaysData?
)
