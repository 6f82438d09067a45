/*
 * Holds the hub screen status. It has a required title, body, image URL stored in image, and
 * primary action, plus an optional secondary action; each action is a HubAction.
 */
package com.instacart.shopper.health.vaccine_stipend.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VaccineStipendStatus(
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "image_url") val image: String,
    @Json(name = "primary_action") val primaryAction: HubAction,
    @Json(name = "secondary_action") val secondaryAction: HubAction?
)
