/*
 * Moshi-mapped JSON shape of an order. Logo URL and new label may be null; title and the metrics
 * list are required.
 */
package com.instacart.shopper.metrics.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "warehouse_logo_url")
    val warehouseLogoUrl: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "new_label")
    val newLabel: String?,
    @Json(name = "metrics")
    val metrics: List<OrderMetric>
)
