/*
 * Holds one weekly earnings adjustment. period and details are non-null, details is read from the
 * JSON key "adjustment", and the other four fields may be null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarningsWeeklyAdjustment(
  @Json(name = "period") val period: String,
  @Json(name = "adjustment") val details: EarningsAdjustmentDetails,
  @Json(name = "available_timeline") val availableTimeline: String?,
  @Json(name = "breakdown_title") val breakdownTitle: String?,
  @Json(name = "breakdown") val breakdown: List<EarningsAdjustmentBreakdownItem>?,
  @Json(name = "title") val title: String?,
)
