/*
 * Holds one shift slot read from and written to JSON by a Moshi-generated adapter, with times,
 * time-zone strings, status flags and an optional incentive, and exposes start and end as
 * server-format strings.
 */
package com.instacart.shopper.data.batch.shift

import com.instacart.shopper.data.driver.ISZone
import com.instacart.shopper.ext.toStringServerFormat
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISShiftDayAvailability(
    @Json(name = "starts_at")
    val startsAt: Date,
    @Json(name = "starts_at_time_zone")
    val startsAtTimeZone: String,
    @Json(name = "adjusted_starts_at")
    val adjustedStartsAt: Date,
    @Json(name = "adjusted_starts_at_time_zone")
    val adjustedStartsAtTimeZone: String,
    @Json(name = "ends_at")
    val endsAt: Date,
    @Json(name = "ends_at_time_zone")
    val endsAtTimeZone: String,
    @Json(name = "claimed")
    var claimed: Boolean,
    @Json(name = "already_scheduled")
    val alreadyScheduled: Boolean,
    @Json(name = "unavailable")
    val unavailable: Boolean,
    @Json(name = "cancelable")
    val cancelable: Boolean,
    @Json(name = "hours_incentive")
    val hoursIncentive: ISIncentive?,
    @Json(name = "adjusted_ends_at")
    val adjustedEndsAt: Date = endsAt,
    @Json(name = "zones")
    val zones: List<ISZone>? = null
) : Serializable {
  @Transient
  var claimedInitialValue: Boolean = claimed

  /**
   * Recomputed on each read from endsAt, not adjustedEndsAt.
   */
  val endsAtString: String get() = endsAt.toStringServerFormat()
  val startsAtString: String get() = startsAt.toStringServerFormat()
}
