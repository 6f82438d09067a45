/*
 * Holds one timeline entry parsed from JSON, where only title is required and the other three
 * strings may be null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarehouseTimelineData(
  @Json(name = "timestamp") val timestamp: String?,
  @Json(name = "title") val title: String,
  @Json(name = "subtitle1") val subtitle1: String?,
  @Json(name = "subtitle2") val subtitle2: String?,
)
