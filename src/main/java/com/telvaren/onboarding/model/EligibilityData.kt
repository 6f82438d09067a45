/*
 * Holds an optional quebec string read from JSON, null when absent.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EligibilityData(
  @Json(name = "quebec") val quebec: String? = null
)
