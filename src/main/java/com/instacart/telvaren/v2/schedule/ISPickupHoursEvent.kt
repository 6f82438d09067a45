package com.instacart.telvaren.v2.schedule

/**
 * The waitlist prompt was tapped; eventValue is the zone id the driver asks to be waitlisted for.
 */
public data class ISPickupHoursEvent(
  public val eventValue: Long,
) : ISPickupHoursBaseEvent()
