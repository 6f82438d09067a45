/*
 * Display data for one weekday row of the availability editor list.
 */
package com.instacart.shopper.schedule.availability.write

import java.util.Date

data class AvailabilityDayRow(
  val dayOfWeekStringRes: Int,
  val availabilityBlocks: String,
  val totalHours: Int,
  val endIcon: Int,
  val date: Date,
)
