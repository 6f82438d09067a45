/*
 * Parses one day's shift availability JSON with ISShiftDayAvailabilitiesJsonAdapter. It checks the
 * proposal id, the waitlist fields and two hours: one has its own adjusted end and zones, and the
 * other has neither. The Moshi instance supplies the factories and the date and time zone adapters
 * that the adapter is built from.
 */
package com.instacart.shopper.data.batch.shift

import com.instacart.shopper.moshi.adapter.DefaultBoolJsonAdapterFactory
import com.instacart.shopper.moshi.adapter.TimeZoneJsonAdapter
import com.instacart.shopper.moshi.adapter.ZeroIfNullJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The pickup hours screen reads a day's availabilities: the proposal they belong to, the driver's
 * waitlist state, and each hour's adjusted end and zones.
 */
class ShiftDayAvailabilitiesJsonTest {

  /**
   * Dates parse as RFC 3339 and time zones go through TimeZoneJsonAdapter. nullSafe turns a JSON
   * null into a null value instead of an error.
   */
  private val moshi = Moshi.Builder()
      .add(ZeroIfNullJsonAdapterFactory)
      .add(DefaultBoolJsonAdapterFactory)
      .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
      .add(TimeZone::class.java, TimeZoneJsonAdapter.nullSafe())
      .build()

  /**
   * Fills in every field an hour needs. extra is spliced in just before the closing brace, so a
   * non-empty value must start with a comma.
   */
  private fun hour(extra: String) = """{"starts_at": "2026-12-16T09:00:00Z", "starts_at_time_zone": "UTC",
      "adjusted_starts_at": "2026-12-16T09:00:00Z", "adjusted_starts_at_time_zone": "UTC",
      "ends_at": "2026-12-16T10:00:00Z", "ends_at_time_zone": "UTC", "claimed": true,
      "already_scheduled": false, "unavailable": false, "cancelable": true$extra}"""

  @Test
  fun dayCarriesProposalWaitlistStateAndHourZones() {
    val json = """{"shift_availability": [${hour(""", "adjusted_ends_at": "2026-12-16T09:45:00Z", "zones": [{"id": 4, "name": "North"}]""")}, ${hour("")}],
        "roles": [], "zones": [], "warehouse_locations": [], "waitlist_minimum_hours": 3,
        "is_effectively_on_waitlist": true, "shift_proposal_id": 77}"""

    val day = ISShiftDayAvailabilitiesJsonAdapter(moshi).fromJson(json)!!

    assertEquals(77L, day.shiftProposalId)
    assertEquals(3, day.waitlistMinimumHours)
    // is_effectively_on_waitlist is true in the JSON, so isDriverNotOnWaitlist reads false.
    assertFalse(day.isDriverNotOnWaitlist)
    val (first, second) = day.shiftAvailability
    // The hour runs from 09:00 to the adjusted 09:45, which is 45 minutes or 2,700,000
    // milliseconds.
    assertEquals(45L * 60_000, first.adjustedEndsAt.time - first.adjustedStartsAt.time)
    assertEquals(listOf(4L), first.zones!!.map { it.id })
    // Without its own adjusted end, an hour ends when it ends.
    assertEquals(second.endsAt, second.adjustedEndsAt)
  }
}
