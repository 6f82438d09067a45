/*
 * Holds a tip card from JSON; hasSentThanks maps to the disable_thanks key, and every property is
 * non-null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipCard(
    @Json(name = "text") val text: String,
    @Json(name = "disable_thanks") val hasSentThanks: Boolean,
    @Json(name = "action_text") val actionText: String,
    @Json(name = "completed_action_text") val completedActionText: String,
    @Json(name = "delivery_ids") val deliveryIds: List<String>,
)
