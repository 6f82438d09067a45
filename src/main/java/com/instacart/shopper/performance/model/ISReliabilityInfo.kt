/*
 * Reliability summary with a message, an incident count and an allowed count read from
 * incident_threshold; only color may be null.
 */
package com.instacart.shopper.performance.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISReliabilityInfo(
    @Json(name = "message") val message: String,
    @Json(name = "incident_count") val incidentCount: Int,
    @Json(name = "incident_threshold") val numIncidentsAllowed: Int,
    @Json(name = "color") val color: String?
)
