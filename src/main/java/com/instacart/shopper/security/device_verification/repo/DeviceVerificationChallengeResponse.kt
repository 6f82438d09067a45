/*
 * Models the device verification challenge response: a JSON object with one required string field,
 * challenge.
 */
package com.instacart.shopper.security.device_verification.repo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceVerificationChallengeResponse(
  @Json(name = "challenge")
  val challenge: String
)
