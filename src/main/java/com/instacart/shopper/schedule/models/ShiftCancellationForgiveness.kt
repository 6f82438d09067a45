/*
 * Holds a title and description, both required non-null strings, read and written by
 * ShiftCancellationForgivenessJsonAdapter.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftCancellationForgiveness(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String
)
