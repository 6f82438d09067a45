/*
 * Three strings read from JSON with no defaults, so each key must be present and non-null; the
 * fields are exposed directly to Java.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivacyChoicePicker(
  @Json(name = "description") @JvmField val description: String,
  @Json(name = "primary_action_text") @JvmField val primaryActionText: String,
  @Json(name = "secondary_action_text") @JvmField val secondaryActionText: String
)
