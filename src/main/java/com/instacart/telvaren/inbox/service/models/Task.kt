/*
 * Holds seven text properties, each bound through @Json to a JSON key; none has a default, so
 * TaskJsonAdapter requires every key.
 */
package com.instacart.telvaren.inbox.service.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Task(
  @Json(name = "type")
  val type: String,
  @Json(name = "title")
  val title: String,
  @Json(name = "description")
  val description: String,
  @Json(name = "reminder")
  val reminder: String,
  @Json(name = "image_url")
  val imageUrl: String,
  @Json(name = "cta_text")
  val ctaText: String,
  @Json(name = "cta_link")
  val ctaLink: String
)
