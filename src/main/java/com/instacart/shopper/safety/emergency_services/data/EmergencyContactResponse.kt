/*
 * Required title and description strings read from JSON; with a generated adapter, a missing or
 * null value fails parsing.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyContactResponse(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String
)
