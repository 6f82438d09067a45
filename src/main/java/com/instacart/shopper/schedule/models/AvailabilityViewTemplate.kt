/*
 * Holds a message and an editable flag read from JSON; both are required and non-null.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityViewTemplate(
    @Json(name = "message") val message: String,
    @Json(name = "editable") val editable: Boolean
)
