/*
 * Submit reply parsed by Moshi, whose generated adapter reads the JSON message key.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SubmitIncidentResponse(
    @Json(name = "message") val message: String
)
