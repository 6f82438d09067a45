/*
 * Five required values read from snake_case JSON keys; none is nullable and none has a default.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSplit(
    @Json(name = "batch_id") val batchId: Long,
    @Json(name = "item_collection_id") val itemCollectionId: Long,
    @Json(name = "associate") val associate: String,
    @Json(name = "items") val items: Int,
    @Json(name = "units") val units: Int
)
