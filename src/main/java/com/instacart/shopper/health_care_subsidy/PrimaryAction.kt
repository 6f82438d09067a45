/*
 * Holds a titled action with an optional link URL, read from JSON.
 */
package com.instacart.shopper.health_care_subsidy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimaryAction(
  @Json(name = "title")
  val title: String,
  @Json(name = "url")
  val url: String?,
)
