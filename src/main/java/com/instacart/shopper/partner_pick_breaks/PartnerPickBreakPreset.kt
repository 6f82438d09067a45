/*
 * One saved break length, with an id and a duration in whole minutes, that Moshi reads and writes
 * by JSON name.
 */
package com.instacart.shopper.partner_pick_breaks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerPickBreakPreset(
    @Json(name = "id")
    val id: Long,
    @Json(name = "minutes")
    val minutes: Int
)
