/*
 * Models a titled section with optional bullet-point strings and an optional Cta. The Cta holds a
 * non-null text and deeplink, and both classes get generated Moshi adapters.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpandableSection(
  @Json(name = "title") val title: String,
  @Json(name = "bullet_points") val bulletPoints: List<String>?,
  @Json(name = "cta") val cta: Cta?,
) {

  @JsonClass(generateAdapter = true)
  data class Cta(
    @Json(name = "text") val text: String,
    @Json(name = "deeplink") val deeplink: String,
  )
}
