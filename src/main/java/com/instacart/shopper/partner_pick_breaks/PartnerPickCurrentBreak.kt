/*
 * Holds the current break's start and end times and whether handoffs are enabled, mapped from
 * snake_case JSON keys by a generated Moshi adapter.
 */
package com.instacart.shopper.partner_pick_breaks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PartnerPickCurrentBreak(
    @Json(name = "handoffs_enabled") val handoffsEnabled: Boolean,
    @Json(name = "starts_at") val startsAt: Date,
    @Json(name = "ends_at") val endsAt: Date
)
