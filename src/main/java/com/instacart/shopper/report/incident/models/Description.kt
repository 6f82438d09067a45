package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents description fields required to describe the incident
 */
@JsonClass(generateAdapter = true)
data class Description(
    @Json(name = "prompt") val prompt: String,
    @Json(name = "placeholder") val placeholder: String,
    @Json(name = "footnote") val footnote: String,
)
