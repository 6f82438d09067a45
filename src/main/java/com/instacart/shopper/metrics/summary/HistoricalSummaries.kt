/*
 * Moshi data holding a title and its list of Summary entries, with a generated JSON adapter.
 */
package com.instacart.shopper.metrics.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoricalSummaries(
    @Json(name = "title") val title: String,
    @Json(name = "summaries") val summaries: List<Summary>
)
