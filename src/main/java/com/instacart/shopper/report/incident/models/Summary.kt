/*
 * Holds six required strings read from one JSON object, with Moshi mapping each snake_case key,
 * such as submit_url, to its property.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Summary(
  @Json(name = "title")
  val title: String,
  @Json(name = "edit_title")
  val editTitle: String,
  @Json(name = "confirmation")
  val confirmation: String,
  @Json(name = "footnote")
  val footnote: String,
  @Json(name = "submit_title")
  val submitTitle: String,
  @Json(name = "submit_url")
  val submitURL: String
)
