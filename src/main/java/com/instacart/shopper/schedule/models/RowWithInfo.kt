/*
 * Describes one row: optional title, subtitle and end label text, plus optional InformationData,
 * each mapped by Moshi to a snake_case key.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RowWithInfo(
    @Json(name="title") val title: String?,
    @Json(name="subtitle") val subtitle: String?,
    @Json(name="end_label") val endLabel: String?,
    @Json(name="info") val info: InformationData?
)
