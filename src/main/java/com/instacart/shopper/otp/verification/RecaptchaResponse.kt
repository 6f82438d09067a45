/*
 * Holds the single non-null "token" string of a reCAPTCHA JSON response.
 */
package com.instacart.shopper.otp.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecaptchaResponse(
    @Json(name = "token") val token: String
)
