/*
 * Pairs a required alcohol refund reason with an optional free-text description, read from the
 * JSON keys reason and description.
 */
package com.instacart.shopper.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDeliveryAlcoholRefundReason(
    @Json(name = "reason") val reason: AlcoholRefundReason,
    @Json(name = "description") val description: String?
)
