/*
 * Holds the optional primary and secondary call-to-action buttons of a message, read from
 * snake_case JSON keys.
 */
package com.instacart.shopper.fullscreen_takeover

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullscreenMessageActions(
  @Json(name = "primary_button")
  val primaryButton: CTAButton? = null,
  @Json(name = "secondary_button")
  val secondaryButton: CTAButton? = null
)
