/*
 * Toast payload read from JSON: a required message and an optional icon string.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToastContent(
  @Json(name = "icon") val icon: String?,
  @Json(name = "message") val message: String
)
