/*
 * Pairs one order delivery with its optional batch and any issue summaries; issues defaults to an
 * empty list when absent.
 */
package com.instacart.shopper.data.store_status

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryInfo(
    @Json(name = "delivery") val delivery: ISOrderDelivery,
    @Json(name = "batch") val batch: ISBatch?,
    @Json(name = "issues") val issues: List<IssueSummary> = emptyList(),
)
