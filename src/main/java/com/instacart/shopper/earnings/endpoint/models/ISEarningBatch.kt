/*
 * Holds one earnings batch, the element type of the "batches" list in ISDailyEarningsInfo. Each
 * property maps to the snake_case key named in its @Json annotation, and only description accepts
 * null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISEarningBatch(
    @Json(name = "id")
    val id: Long,

    @Json(name = "title")
    val title: String,

    @Json(name = "subtitle")
    val subtitle: String,

    @Json(name = "description")
    val description: String?,

    @Json(name = "amount")
    val amount: String,

    @Json(name = "has_peak_boost")
    val hasPeakBoost: Boolean,

    @Json(name = "is_pending")
    val isPending: Boolean
)
