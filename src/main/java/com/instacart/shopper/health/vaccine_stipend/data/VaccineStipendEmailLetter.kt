/*
 * Holds the text of the requested email letter, read from the required "message" field.
 */
package com.instacart.shopper.health.vaccine_stipend.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VaccineStipendEmailLetter(
    @Json(name = "message") val message: String
)
