/*
 * Model for one day of earnings: an optional batch list, the total as cents and as text, and two
 * optional sections. Every property has a default, so it can be built with no arguments.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISDailyEarningsInfo (
    @Json(name = "batches") val batches: List<ISEarningBatch>? = null,
    @Json(name = "total_amount_currency") val totalAmountCurrency: String = "",
    @Json(name = "total_amount_cents") val totalAmountCents: Int = 0,
    @Json(name = "total_amount") val totalAmount: String? = null,
    @Json(name = "daily_summary") val dailySection: EarningsSection? = null,
    @Json(name = "details_summary") val detailsSection: EarningsSection? = null
)
