/*
 * Describes a transaction read from JSON by a generated Moshi adapter; destination is its only
 * nullable property, and date and amount are kept as strings.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISTransaction(
        @Json(name = "id") val id: String,
        @Json(name = "date") val date: String,
        @Json(name = "destination") val destination: String?,
        @Json(name = "amount") val amount: String,
        @Json(name = "is_instant_payout") val isInstantPayout: Boolean
)
