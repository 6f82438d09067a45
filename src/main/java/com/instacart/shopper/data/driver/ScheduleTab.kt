/*
 * Lists four schedule tabs, each mapped by Moshi to a lower-case JSON name such as time_off.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.Json

enum class ScheduleTab {
  @Json(name = "shifts") SHIFTS,
  @Json(name = "availability") AVAILABILITY,
  @Json(name = "time_off") TIME_OFF,
  @Json(name = "attendance") ATTENDANCE
}
