/*
 * Base of pickup-hour rows: nullable start and end dates with their time-zone names, read-only
 * once built.
 */
package com.instacart.telvaren.v2.schedule

import java.util.Date

/**
 * Takes both time zones before both dates.
 */
public abstract class ISPickupHoursItem(
  startTimeZone: String?,
  endTimeZone: String?,
  start: Date?,
  end: Date?,
) {
  public final val start: Date? = start

  public final val end: Date? = end

  public final val startTimeZone: String? = startTimeZone

  public final val endTimeZone: String? = endTimeZone
}
