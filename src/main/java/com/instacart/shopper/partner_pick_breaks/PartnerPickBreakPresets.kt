/*
 * Break settings returned by the presets endpoint: whether handoffs are enabled, the allowed
 * duration bounds and step in minutes, and the list of saved presets.
 */
package com.instacart.shopper.partner_pick_breaks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerPickBreakPresets(
    @Json(name = "handoffs_enabled")
    val handoffsEnabled: Boolean,
    @Json(name = "min_duration_mins")
    val minDurationMins: Int,
    @Json(name = "max_duration_mins")
    val maxDurationMins: Int,
    @Json(name = "duration_mins_interval")
    val durationMinsInterval: Int,
    @Json(name = "breaks")
    val breaks: List<PartnerPickBreakPreset>
)
