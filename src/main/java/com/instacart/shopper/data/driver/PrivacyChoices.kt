/*
 * Holds a privacy-choices url and two Boolean flags read through Moshi. Both flags default to
 * false and carry the FalseIfNull qualifier.
 */
package com.instacart.shopper.data.driver

import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivacyChoices(
    @Json(name = "url") val url: String? = null,
    @FalseIfNull @Json(name = "eligible") val eligible: Boolean = false,
    @FalseIfNull @Json(name = "opted_out") val optedOut: Boolean = false
)
