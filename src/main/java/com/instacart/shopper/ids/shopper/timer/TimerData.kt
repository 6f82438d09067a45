/*
 * Holds a start time in milliseconds and two lateness thresholds in seconds.
 */
package com.instacart.shopper.ids.shopper.timer

data class TimerData(
  val startTimeMs: Long,
  val warningThresholdSeconds: Long,
  val criticalThresholdSeconds: Long
)
