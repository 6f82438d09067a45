/*
 * JSON model for one metric row: a required title and value, plus two optional subtitle/subvalue
 * pairs that may be absent or null.
 */
package com.instacart.shopper.metrics.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderMetric(
    @Json(name = "title") val title: String,
    @Json(name = "value") val value: String,

    @Json(name = "subtitle1") val subtitle1: String?,
    @Json(name = "subvalue1") val subvalue1: String?,

    @Json(name = "subtitle2") val subtitle2: String?,
    @Json(name = "subvalue2") val subvalue2: String?
)
