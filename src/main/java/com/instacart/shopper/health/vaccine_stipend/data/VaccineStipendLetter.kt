/*
 * Holds a letter's required title and body, plus an optional label read from "action_label" into
 * action.
 */
package com.instacart.shopper.health.vaccine_stipend.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VaccineStipendLetter(
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "action_label") val action: String?
)
