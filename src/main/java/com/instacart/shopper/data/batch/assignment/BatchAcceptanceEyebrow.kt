/*
 * Holds a milestone id, icon URL and background color, all optional, plus a required title and
 * description of the nested Text type. In Text, the text is required and the color is optional.
 * All properties map to snake_case JSON keys.
 */
package com.instacart.shopper.data.batch.assignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchAcceptanceEyebrow(
  @Json(name = "milestone_id")
  val milestoneId: String?,
  @Json(name = "icon_url")
  val iconUrl: String?,
  @Json(name = "background_color")
  val backgroundColor: String?,
  @Json(name = "title")
  val title: Text,
  @Json(name = "description")
  val description: Text,
) {

  @JsonClass(generateAdapter = true)
  data class Text(
    @Json(name = "text")
    val text: String,
    @Json(name = "color")
    val color: String?,
  )
}
