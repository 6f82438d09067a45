/*
 * Models one transaction history entry: a numeric id, a date and an amount as strings, an
 * instant-payout flag, and a destination that may be null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISTransactionHistoryItem(
        @Json(name = "id") val id: Long,
        @Json(name = "date") val date: String,
        @Json(name = "amount") val amount: String,
        @Json(name = "is_instant_payout") val isInstantPayout: Boolean,
        @Json(name = "destination") val destination: String?
)
