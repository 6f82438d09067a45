/*
 * Moshi JSON model of a reCAPTCHA failure, where both code and message are required non-null
 * strings.
 */
package com.instacart.shopper.otp.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecaptchaError(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String
)
