/*
 * Moshi model for an alert action: a required title and a required url.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "title")
    val title: String,
    @Json(name = "url")
    val url: String
)
