/*
 * Pairs an optional text with an optional link for a signup blocker's action, each null when
 * absent.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignupBlockerAction(
  @Json(name = "text") val text: String? = null,
  @Json(name = "link") val link: String? = null
)
