/*
 * Holds a signup blocker's optional title, description and primary action, each null when the JSON
 * omits it.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignupBlocker(
  @Json(name = "title") val title: String? = null,
  @Json(name = "description") val description: String? = null,
  @Json(name = "primary_action") val primaryAction: SignupBlockerAction? = null
)
